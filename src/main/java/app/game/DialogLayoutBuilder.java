/*
 * Builds a dialog's view tree from a DialogViews bundle in one of two arrangements. The full form
 * is one centred column. The compact form puts the icon beside a column of text. Both forms start
 * with the button row from buildRow, then the header, and end with the extra view at full width.
 * Title, message, body, footer and checkbox sit in between. Margins and the 112 by 112 icon size
 * go through dp, so they scale with screen density. Each method attaches the caller's own view
 * objects, and an Android view can have only one parent, so a given DialogViews must not be laid
 * out twice without first removing its views from the earlier tree.
 */
package app.game;

import static app.game.DisplayUtils.dp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

public class DialogLayoutBuilder implements LayoutFactory {

    /**
     * Places the left button at its natural size, then a spacer, then the right button, so the two
     * buttons sit against opposite edges of the row whatever its width.
     */
    private static LinearLayout buildRow(Context context, DialogViews views) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams leftParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(views.leftButton, leftParams);

        // A zero-size spacer with weight 1 takes all the width left after the two wrap-content
        // buttons; without the weight both buttons would bunch together at the left.
        LayoutParams spacerParams = new LayoutParams(0, 0);
        spacerParams.weight = 1;
        row.addView(new View(context), spacerParams);

        LayoutParams rightParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(views.rightButton, rightParams);
        return row;
    }

    @Override
    public LinearLayout createLayout(Context context, DialogViews views) {
        LinearLayout linearLayout = new LinearLayout(context);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Centres children horizontally; children that match the parent's width fill it anyway, so
        // this mainly moves the header, icon and checkbox.
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        linearLayout.setPadding(
                dp(8),
                dp(8),
                dp(8),
                dp(8)
        );

        LayoutParams rowParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spacing here is looser than in the compact form: 16dp under the row, 42dp under the
        // header and 16dp above the extra view, against 8, 34 and 8 there.
        rowParams.bottomMargin = dp(16);
        linearLayout.addView(buildRow(context, views), rowParams);

        // Header

        LayoutParams headerParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headerParams.bottomMargin = dp(42);
        linearLayout.addView(views.header, headerParams);

        // Title view

        LayoutParams titleParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(dp(16), 0, dp(16), 0);
        linearLayout.addView(views.titleView, titleParams);

        // Layout params place the view across the full width, and this gravity centres the content
        // inside it.
        views.titleView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams messageParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(dp(16), 0, dp(16), dp(16));
        linearLayout.addView(views.messageView, messageParams);

        views.messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams iconParams =
                new LayoutParams(dp(112), dp(112));
        iconParams.bottomMargin = dp(16);
        linearLayout.addView(views.iconView, iconParams);

        LayoutParams bodyParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.setMargins(dp(16), 0, dp(16), 0);
        linearLayout.addView(views.bodyView, bodyParams);

        views.bodyView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams footerParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.setMargins(dp(16), 0, dp(16), dp(16));
        linearLayout.addView(views.footerView, footerParams);

        views.footerView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams checkboxParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(views.checkBox, checkboxParams);

        LayoutParams extraParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        extraParams.topMargin = dp(16);
        linearLayout.addView(views.extraView, extraParams);

        views.extraView.setGravity(Gravity.CENTER_HORIZONTAL);

        return linearLayout;
    }

    @Override
    public boolean isCompact() {
        // Always false, so this factory reports the full column, not the compact arrangement, as
        // its form.
        return false;
    }

    @Override
    public LinearLayout createCompactLayout(Context context, DialogViews views) {
        LinearLayout base = new LinearLayout(context);
        base.setOrientation(LinearLayout.VERTICAL);

        base.setPadding(
                dp(8),
                dp(8),
                dp(8),
                dp(8)
        );

        LayoutParams rowParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.bottomMargin = dp(8);
        base.addView(buildRow(context, views), rowParams);

        // Header

        LayoutParams headerParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headerParams.bottomMargin = dp(34);
        // The base column sets no gravity of its own, so the header needs its own layout gravity
        // to be centred.
        headerParams.gravity = Gravity.CENTER_HORIZONTAL;
        base.addView(views.header, headerParams);

        // Icon on the left, text column on the right

        LayoutParams compactParams =
                new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // Horizontal strip with the fixed 112dp icon at the left and the text column to its right.
        LinearLayout compactView = new LinearLayout(context);
        compactView.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams iconParams =
                new LayoutParams(dp(112), dp(112));
        compactView.addView(views.iconView, iconParams);

        LayoutParams bodyParams2 =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width in a horizontal layout after the icon gives the text column whatever
        // width remains after the icon and this 8dp left margin.
        bodyParams2.leftMargin = dp(8);

        LinearLayout compactBody = new LinearLayout(context);
        compactBody.setOrientation(LinearLayout.VERTICAL);
        compactBody.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams titleParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(dp(16), 0, dp(16), 0);

        compactBody.addView(views.titleView, titleParams);

        views.titleView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams messageParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.setMargins(dp(16), 0, dp(16), dp(16));

        compactBody.addView(views.messageView, messageParams);
        views.messageView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams bodyParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        bodyParams.setMargins(dp(16), 0, dp(16), 0);
        compactBody.addView(views.bodyView, bodyParams);
        views.bodyView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams footerParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.setMargins(dp(16), 0, dp(16), dp(16));

        compactBody.addView(views.footerView, footerParams);

        views.footerView.setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutParams checkboxParams =
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        compactBody.addView(views.checkBox, checkboxParams);

        // The column goes into the strip after its children are added, and the strip then sits in
        // the base between the header and the extra view.
        compactView.addView(compactBody, bodyParams2);

        base.addView(compactView, compactParams);

        LayoutParams extraParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        extraParams.topMargin = dp(8);

        // The extra view spans the full width below the icon and text strip rather than sitting
        // inside the text column.
        base.addView(views.extraView, extraParams);
        return base;
    }
}
