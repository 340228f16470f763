/*
 * Lets a fragment state pager handle pages that move or disappear when the data changes. Each page
 * object handed to the pager wraps its fragment together with the data item it was built from.
 * getItemPosition compares that item with what the subclass now reports at the same slot. The
 * other overrides unwrap the fragment before calling the base class. items mirrors pager
 * positions: it is padded with nulls as pages are created and its slot is cleared when a page is
 * destroyed.
 */
package com.aldarel.apps.cxyh.wediget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FixedPagerAdapter<T> extends FragmentStatePagerAdapter {

    public List<ItemObject> items = new ArrayList<>();

    public FixedPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The slot is nulled rather than removed, so indexes of the other pages stay aligned with
        // their positions.
        items.set(position, null);
        super.destroyItem(container, position, ((ItemObject) object).fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        ItemObject objectItem = (ItemObject) object;
        // contains compares by identity, since ItemObject does not override equals. An object
        // missing from the list is reported as unchanged.
        if (items.contains(objectItem)) {
            T adapterItem = objectItem.data;
            T item = getItemAt(items.indexOf(objectItem));

            // If it is the same item then indicate there is no change
            if (isSameItem(adapterItem, item)) {
                return POSITION_UNCHANGED;
            }

            // If its not then check if there is position change
            int newPosition = getPositionOf(adapterItem);
            // For example, data [A, B] becomes [B, A]. A's page sits at index 0, getItemAt(0) is
            // B, so getPositionOf(A) returns 1 and the pager moves the page. A negative result
            // makes the pager destroy the page.
            return newPosition < 0 ? POSITION_NONE : newPosition;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads with nulls so that set works for a position beyond the current size.
        while (items.size() <= position) {
            items.add(null);
        }
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        ItemObject item = new ItemObject(fragment, getItemAt(position));
        items.set(position, item);
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, ((ItemObject) object).fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, ((ItemObject) object).fragment);
    }

    public abstract T getItemAt(int position);

    public abstract boolean isSameItem(T item1, T item2);

    public abstract int getPositionOf(T item);

    public class ItemObject {
        public Fragment fragment;
        public T data;

        public ItemObject(Fragment fragment, T data) {
            this.fragment = fragment;
            this.data = data;
        }
    }
}
