/*
 * A view that holds one MMZoomGroup reference on top of what BaseZoomView provides; the
 * constructor sets the group and the setter can swap it later.
 */
package com.belrozo.videobox.view;

import android.content.Context;

import com.belrozo.videobox.view.mm.MMZoomGroup;

public class ZoomGroupHolder extends BaseZoomView{
    private MMZoomGroup zoomGroup;
    public ZoomGroupHolder(Context context,MMZoomGroup zoomGroup) {
        super(context);
        this.zoomGroup = zoomGroup;
    }

    public MMZoomGroup getZoomGroup() {
        return zoomGroup;
    }

    public void setZoomGroup(MMZoomGroup zoomGroup) {
        this.zoomGroup = zoomGroup;
    }
}
