/*
 * Its only member is a constructor taking one address book item.
 */
package com.belrozo.videobox.meetingparam;

import com.belrozo.videobox.view.IMAddrBookItem;

public class AddrBookItemParam {
  public AddrBookItemParam(IMAddrBookItem item) {
  }

}
