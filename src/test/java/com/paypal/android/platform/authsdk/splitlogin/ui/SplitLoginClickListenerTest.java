package com.paypal.android.platform.authsdk.splitlogin.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplitLoginClickListenerTest {
    @Test
    public void selectorZeroLogsInOneSwitchesAndAnyOtherCloses() {
        List<String> choices = new ArrayList<>();
        SplitLoginFragment fragment = new SplitLoginFragment(RuntimeEnvironment.getApplication(), "Pat",
                new SplitLoginFragment.Listener() {
                    @Override
                    public void onLogin() {
                        choices.add("login");
                    }

                    @Override
                    public void onSwitchAccount() {
                        choices.add("switch");
                    }

                    @Override
                    public void onClose() {
                        choices.add("close");
                    }
                });
        fragment.loginButton.performClick();
        fragment.switchAccountButton.performClick();
        fragment.closeButton.performClick();
        new SplitLoginClickListener(fragment, -1).onClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("login", "switch", "close", "close"), choices);
    }
}
