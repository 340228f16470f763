// Stand-in for Android-PickerView (com.contrarywind): IPickerViewData.
package com.contrarywind.interfaces;

/** An option item that supplies its own text for the picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
