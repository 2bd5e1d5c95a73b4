/*
 * Supplies the Picasso image loader that DataModule.picasso builds from an Android Context. get()
 * resolves the Context provider on each call and hands the result to proxyPicasso. proxyPicasso
 * calls the module method and throws NullPointerException if it returns null. This factory keeps
 * no Picasso instance between calls.
 */
package com.ixroro.di.module;

import android.content.Context;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_PicassoFactory implements Factory<Picasso> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_PicassoFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, contextProvider);
  }

  public static Picasso provideInstance(DataModule module, Provider<Context> contextProvider) {
    return proxyPicasso(module, contextProvider.get());
  }

  public static DataModule_PicassoFactory create(
      DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_PicassoFactory(module, contextProvider);
  }

  public static Picasso proxyPicasso(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.picasso(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
