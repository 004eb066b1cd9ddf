// Stand-in for the game server.
package net.minecraft.server;

import net.minecraft.*;

public class Main {
  /**
   * Unlike the game server, reads start time, player count and 1-based sleeper numbers.
   */
  public static void main(String[] args) {
    var world = new class_3218();
    world.method_29199(Long.parseLong(args[0]));
    for (int i = 0; i < Integer.parseInt(args[1]); i++) {
      new class_3222(world);
    }
    for (int i = 2; i < args.length; i++) {
      var player = world.method_18456().get(Integer.parseInt(args[i]) - 1);
      System.out.println("Player " + args[i] + ": " + player.trySleep(new class_2338()));
    }
    world.tick(() -> true);
    System.out.println("Time of day: " + world.method_8532());
  }
}
