/*
 * Attaches a view to a MainPresenter during injection: injectMembers takes one view from the
 * provider on each call and hands it to attachView.
 */
package com.zenmelix.pravopis.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector
    implements MembersInjector<MainPresenter> {
  private final Provider<MainMvpView> mvpViewProvider;

  public MainPresenter_MembersInjector(Provider<MainMvpView> mvpViewProvider) {
    this.mvpViewProvider = mvpViewProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainMvpView> mvpViewProvider) {
    return new MainPresenter_MembersInjector(mvpViewProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    injectAttachView(instance, mvpViewProvider.get());
  }

  /**
   * Static form that attaches a given view directly, with no provider involved.
   */
  public static void injectAttachView(MainPresenter instance, MainMvpView mvpView) {
    instance.attachView(mvpView);
  }
}
