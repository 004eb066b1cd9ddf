// Stand-in for DataFixerUpper's Either.
package com.mojang.datafixers.util;

import java.util.function.Consumer;

/**
 * Accessors return null instead of DataFixerUpper's Optional.
 */
public record Either<L, R>(L left, R right) {
  public static <L, R> Either<L, R> left(L value) {
    return new Either<>(value, null);
  }

  public static <L, R> Either<L, R> right(R value) {
    return new Either<>(null, value);
  }

  public void ifLeft(Consumer<? super L> consumer) {
    if (left != null) {
      consumer.accept(left);
    }
  }
}
