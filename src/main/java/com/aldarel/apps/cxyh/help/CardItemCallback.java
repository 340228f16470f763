/*
 * Looks up the card item bean for a given adapter position.
 */
package com.aldarel.apps.cxyh.help;

import com.aldarel.apps.cxyh.bean.CardItemBean;

public interface CardItemCallback {

    CardItemBean getCardItem(int position);
}
