package com.github.ksoichiro.android.observablescrollview;

import android.os.Parcelable;

/**
 * Interface for defining state passed around between implementation views.
 */
interface SavedState extends Parcelable {

  /**
   * Scroll position recorded before the latest one, restored alongside getScrollY.
   */
  int getPrevScrollY();

  void setPrevScrollY(int scrollY);

  int getScrollY();

  void setScrollY(int scrollY);

  Parcelable getSuperState();
}
