/*
 * Base service that builds a Hilt component for ChatService and fills its @Inject fields. onCreate
 * injects first, so the fields are set before the lifecycle continues and before onStartCommand
 * reads them. componentManager is created lazily under a lock, and the injected flag makes any
 * repeated inject call do nothing.
 */
package com.example.raon.features.chat.data.remote.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ChatService, as Hilt's Gradle plugin would write it: the service gets its own
 * component under the singleton one and is injected in onCreate(), before super.onCreate().
 */
public abstract class Hilt_ChatService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets the unlocked read see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatService_GeneratedInjector) this.generatedComponent()).injectChatService(UnsafeCasts.<ChatService>unsafeCast(this));
    }
  }
}
