/*
 * Saves the previous and current scroll Y alongside the parent view's saved state so both survive
 * parcelling. The super state is written first and then the two ints, and the private Parcel
 * constructor, reached through CREATOR, reads them back.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

@SuppressWarnings("UnusedDeclaration")
class ImplSavedState extends View.BaseSavedState implements SavedState {

  ImplSavedState(Parcelable superState) {
    super(superState);
  }

  private ImplSavedState(Parcel in) {
    super(in);
    // Reads must match the order in writeToParcel: previous Y first, then current Y.
    setPrevScrollY(in.readInt());
    setScrollY(in.readInt());
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(getPrevScrollY());
    out.writeInt(getScrollY());
  }

  /**
   * Android rebuilds instances from a Parcel through this static CREATOR field.
   */
  public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
    @Override public SavedState createFromParcel(Parcel source) {
      return new ImplSavedState(source);
    }

    @Override public SavedState[] newArray(int size) {
      return new SavedState[size];
    }
  };

  private int prevScrollY;

  @Override public int getPrevScrollY() {
    return prevScrollY;
  }

  @Override public void setPrevScrollY(int scrollY) {
    this.prevScrollY = scrollY;
  }

  private int scrollY;

  @Override public int getScrollY() {
    return scrollY;
  }

  @Override public void setScrollY(int scrollY) {
    this.scrollY = scrollY;
  }
}
