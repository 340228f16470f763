// Stand-in for QBadgeView (q.rorbin.badgeview): Badge, the settings a badge view takes.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot, over 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Which corner of the target the badge sits in, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    /** A ring of this colour and width round the badge. */
    Badge stroke(int color, float width, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);

    /** Puts the badge over this view. */
    Badge bindTarget(View view);
}
