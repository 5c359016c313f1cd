package com.zenmelix.pravopis.ui.main;

import javax.inject.Inject;

/**
 * Made by Dagger's RibotsAdapter_Factory.
 */
public class RibotsAdapter {

    @Inject
    public RibotsAdapter() {
    }
}
