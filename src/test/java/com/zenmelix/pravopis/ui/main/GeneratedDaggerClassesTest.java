package com.zenmelix.pravopis.ui.main;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneratedDaggerClassesTest {

    @Test
    public void theInjectorAttachesTheViewAndTheFactoryMakesNewAdapters() {
        MainMvpView view = Robolectric.buildActivity(MainActivity.class).get();
        MainPresenter presenter = new MainPresenter();
        MainPresenter_MembersInjector.create(() -> view).injectMembers(presenter);
        assertSame(view, presenter.getMvpView());

        RibotsAdapter_Factory factory = RibotsAdapter_Factory.create();
        assertSame(factory, RibotsAdapter_Factory.create());
        assertNotSame(factory.get(), factory.get());
    }
}
