/*
 * Supplies RibotsAdapter objects: get and newInstance build a fresh adapter on every call, while
 * create returns one shared factory.
 */
package com.zenmelix.pravopis.ui.main;

import dagger.internal.Factory;

public final class RibotsAdapter_Factory implements Factory<RibotsAdapter> {
  @Override
  public RibotsAdapter get() {
    return newInstance();
  }

  public static RibotsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RibotsAdapter newInstance() {
    return new RibotsAdapter();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, relying on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final RibotsAdapter_Factory INSTANCE = new RibotsAdapter_Factory();
  }
}
