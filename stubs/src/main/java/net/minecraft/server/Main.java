// Stand-in for the game server: builds a world, lets the listed players click a bed, ticks once.
package net.minecraft.server;

import net.minecraft.*;

public class Main {
  public static void main(String[] args) {
    class_3218 world = new class_3218();
    world.method_29199(Long.parseLong(args[0]));
    for (int i = 0; i < Integer.parseInt(args[1]); i++) {
      new class_3222(world);
    }
    for (int i = 2; i < args.length; i++) {
      System.out.println("Player " + args[i] + ": " + world.method_18456().get(Integer.parseInt(args[i]) - 1)
          .trySleep(new class_2338()).left().map(reason -> "refused, " + reason).orElse("asleep"));
    }
    world.tick(() -> true);
    System.out.println("Time of day: " + world.method_8532());
  }
}
