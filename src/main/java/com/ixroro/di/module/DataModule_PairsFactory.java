/*
 * Supplies the list of name and value pairs from DataModule.pairs(), which the HTTP client factory
 * takes as input. Unlike the other DataModule factories here, it has no null check: the methods
 * are marked @Nullable, and a null from the module reaches callers of get() unchanged.
 */
package com.ixroro.di.module;

import kotlin.Pair;

import dagger.internal.Factory;

import java.util.List;
import org.jetbrains.annotations.Nullable;

public final class DataModule_PairsFactory implements Factory<List<Pair<String, String>>> {
  private final DataModule module;

  public DataModule_PairsFactory(DataModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Pair<String, String>> get() {
    return provideInstance(module);
  }

  @Nullable
  public static List<Pair<String, String>> provideInstance(DataModule module) {
    return proxyPairs(module);
  }

  public static DataModule_PairsFactory create(DataModule module) {
    return new DataModule_PairsFactory(module);
  }

  @Nullable
  public static List<Pair<String, String>> proxyPairs(DataModule instance) {
    return instance.pairs();
  }
}
