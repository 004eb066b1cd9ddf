// Stand-in for Mojang's authlib player profile.
package com.mojang.authlib;

public class GameProfile {
}
