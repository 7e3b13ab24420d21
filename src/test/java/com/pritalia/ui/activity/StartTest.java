/*
 * Robolectric test that builds and starts ContainerActivity. It checks that the URApplication
 * instance kept by onCreate is the same object as both Robolectric's application and the
 * activity's.
 */
package com.pritalia.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.URApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void hostStartsAppAndOpensContainerActivity() {
        // setup() drives the activity through create, start and resume.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertNotNull(activity);
        assertSame(RuntimeEnvironment.getApplication(), URApplication.Companion.getInstance());
        assertSame(URApplication.Companion.getInstance(), activity.getApplication());
    }
}
