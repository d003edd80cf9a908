/*
 * Checks the generated data-binding layer under Robolectric. Layouts inflated through
 * DataBindingUtil with a themed inflater must give typed bindings whose variables reach the views
 * after executePendingBindings, and whose included layouts are exposed as nested bindings. The
 * mapper must refuse a root view that has no tag or whose tag names another layout. Each test
 * builds its own views; only the inflater is shared.
 */
package com.lanletia.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lanletia.DataBinderMapperImpl;
import com.lanletia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingLayerTest {
    /**
     * The theme wrapper gives every inflated layout the app theme, so theme attributes used by the
     * layouts resolve under Robolectric.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void anItemBindingFromTheMapperShowsItsVariables() {
        ItemChatSenderBinding b = DataBindingUtil.inflate(inflater, R.layout.item_chat_sender, null, false);
        b.setMessage("See you at nine");
        b.setDateTime("Dec 12, 10:30 AM");
        // Bindings are applied lazily; without this call the views still hold their layout text
        // and the searches below find nothing.
        b.executePendingBindings();
        ArrayList<View> found = new ArrayList<>();
        b.getRoot().findViewsWithText(found, "See you at nine", View.FIND_VIEWS_WITH_TEXT);
        b.getRoot().findViewsWithText(found, "Dec 12, 10:30 AM", View.FIND_VIEWS_WITH_TEXT);
        // Both searches append to the same list, so a count of 2 expects one matching view per
        // text.
        assertEquals(2, found.size());
        // An identity check: the binding stored on the root is the same instance that inflate
        // returned.
        assertTrue(DataBindingUtil.getBinding(b.getRoot()) == b);
    }

    @Test
    public void aScreenBindingBindsItsIncludedLayouts() {
        FragmentJobAlertBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_job_alert, null, false);
        assertNotNull(b.viewNoAlert.llNoAlert);
        assertNotNull(b.viewLoading.indicatorLoading);
        assertNotNull(b.helperAddKeyword2nd.btnHelperAddKeyword);
        assertNotNull(b.helperAddKeyword.clAddKeywordHelper);
        assertNotNull(b.rvAlertList);
    }

    @Test
    public void theMapperRefusesAViewWithoutOrWithTheWrongTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // A plain FrameLayout has no tag, so the call fails before any tag comparison; only the
        // general RuntimeException type is asserted.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.item_chat_sender));
        // A tag naming a different layout reaches the invalid-tag branch, which throws
        // IllegalArgumentException with the message checked below.
        view.setTag("layout/item_chat_receiver_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.item_chat_sender));
        assertTrue(e.getMessage().startsWith("The tag for item_chat_sender is invalid"));
    }
}
