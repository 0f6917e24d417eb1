/*
 * Supplies ImageStorageRepository objects to Dagger by reading an ImageStorageService from the
 * held provider and passing it to the repository's constructor. create wraps a provider in a new
 * factory, and newInstance builds a repository directly when the service is already at hand.
 */
package com.example.raon.core.network.repository;

import com.example.raon.core.network.api.ImageStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageStorageRepository_Factory implements Factory<ImageStorageRepository> {
  private final Provider<ImageStorageService> imageStorageServiceProvider;

  public ImageStorageRepository_Factory(
      Provider<ImageStorageService> imageStorageServiceProvider) {
    this.imageStorageServiceProvider = imageStorageServiceProvider;
  }

  @Override
  public ImageStorageRepository get() {
    // The provider is read on each call rather than when the factory is constructed.
    return newInstance(imageStorageServiceProvider.get());
  }

  public static ImageStorageRepository_Factory create(
      Provider<ImageStorageService> imageStorageServiceProvider) {
    return new ImageStorageRepository_Factory(imageStorageServiceProvider);
  }

  public static ImageStorageRepository newInstance(ImageStorageService imageStorageService) {
    return new ImageStorageRepository(imageStorageService);
  }
}
