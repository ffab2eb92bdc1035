package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LibMiscTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each field gets its own view, so assertSame can tell them apart.
     */
    private DialogViews views() {
        DialogViews views = new DialogViews();
        views.leftButton = new View(context);
        views.rightButton = new View(context);
        views.header = new View(context);
        views.titleView = new TextView(context);
        views.messageView = new TextView(context);
        views.iconView = new ImageView(context);
        views.bodyView = new TextView(context);
        views.footerView = new TextView(context);
        views.checkBox = new CheckBox(context);
        views.extraView = new TextView(context);
        return views;
    }

    /**
     * A null expected child checks only that some view sits at that index. The child count is
     * always checked.
     */
    private static void assertChildren(ViewGroup group, View... children) {
        assertEquals(children.length, group.getChildCount());
        for (int i = 0; i < children.length; i++) {
            if (children[i] != null) {
                assertSame("child " + i, children[i], group.getChildAt(i));
            }
        }
    }

    @Test
    public void dialogLayoutsPlaceViewsInOrderSizedInDp() {
        DialogViews v = views();
        LinearLayout layout = new DialogLayoutBuilder().createLayout(context, v);
        // Child 0 is the button row: left button, an unchecked view, right button.
        assertChildren(layout, null, v.header, v.titleView, v.messageView, v.iconView, v.bodyView,
                v.footerView, v.checkBox, v.extraView);
        assertChildren((ViewGroup) layout.getChildAt(0), v.leftButton, null, v.rightButton);
        // xhdpi: 2 px per dp
        assertEquals(16, layout.getPaddingTop());
        // At that density the asserted 16, 224 and 84 px are 8, 112 and 42 dp.
        assertEquals(224, v.iconView.getLayoutParams().width);
        assertEquals(84, ((ViewGroup.MarginLayoutParams) v.header.getLayoutParams()).bottomMargin);

        v = views();
        layout = new DialogLayoutBuilder().createCompactLayout(context, v);
        // In the compact layout, a row with the icon beside a column of the texts and check box
        // sits between header and extraView.
        assertChildren(layout, null, v.header, null, v.extraView);
        ViewGroup row = (ViewGroup) layout.getChildAt(2);
        assertChildren(row, v.iconView, null);
        assertChildren((ViewGroup) row.getChildAt(1), v.titleView, v.messageView, v.bodyView,
                v.footerView, v.checkBox);
        // 16 px is an 8 dp gap between the icon and the text column.
        assertEquals(16, ((ViewGroup.MarginLayoutParams) row.getChildAt(1).getLayoutParams()).leftMargin);
    }

    /**
     * Returns the red-to-red scale, entry 0 of the first layer's color matrix, after setting the
     * state.
     */
    private static float red(StateColorDrawable drawable, int... state) {
        drawable.setState(state);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) drawable.getDrawable(0).getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray()[0];
    }

    @Test
    public void stateColorDrawableSwitchesFilterWithState() {
        StateColorDrawable drawable = StateColorDrawable.createFilter(context, new ColorDrawable(Color.RED));
        int enabled = android.R.attr.state_enabled;
        // Enabled alone leaves red unscaled, pressed darkens and focused brightens. The order of
        // states in the set makes no difference, and pressed without enabled gives 2/3.
        assertEquals(1f, red(drawable, enabled), 1e-4);
        assertEquals(0.8f, red(drawable, enabled, android.R.attr.state_pressed), 1e-4);
        assertEquals(1.25f, red(drawable, android.R.attr.state_focused, enabled), 1e-4);
        assertEquals(2 / 3f, red(drawable, android.R.attr.state_pressed), 1e-4);
    }

    @Test
    public void touchHandlerRecordsAnEvent() {
        TouchHandler handler = new TouchHandler() {
            @Override
            public void run() {
            }
        };
        // The event is a down at (1, 2). run is left empty because only recordEvent is under test.
        assertTrue(handler.recordEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0)));
    }

    @Test
    public void base64CodecRoundTripsBytes() {
        // Covers all 256 byte values. Since 256 = 85 * 3 + 1, padded Base64 would end in "==", so
        // the indexOf check shows the codec writes no padding and still decodes.
        byte[] data = new byte[256];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        Base64Codec codec = new Base64Codec();
        String text = codec.encode(data);
        assertEquals(-1, text.indexOf('='));
        assertArrayEquals(data, codec.decode(text));
    }
}
