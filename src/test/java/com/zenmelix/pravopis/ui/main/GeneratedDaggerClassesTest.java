package com.zenmelix.pravopis.ui.main;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.zenmelix.pravopis.data.model.Ribot;

import org.junit.Test;

import java.util.List;

public class GeneratedDaggerClassesTest {

    @Test
    public void theInjectorAttachesTheViewAndTheFactoryMakesNewAdapters() {
        MainMvpView view = new MainMvpView() {
            @Override
            public void showRibots(List<Ribot> ribots) {
            }

            @Override
            public void showRibotsEmpty() {
            }

            @Override
            public void showError() {
            }
        };
        MainPresenter presenter = new MainPresenter();
        MainPresenter_MembersInjector.create(() -> view).injectMembers(presenter);
        assertSame(view, presenter.getMvpView());

        RibotsAdapter_Factory factory = RibotsAdapter_Factory.create();
        assertSame(factory, RibotsAdapter_Factory.create());
        assertNotSame(factory.get(), factory.get());
    }
}
