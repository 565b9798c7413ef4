/*
 * Plain package-level record pairing a MMZoomFile with a name and a type.
 */
package com.belrozo.videobox.view.mm;

class MMFileItem {
    MMZoomFile file;
    String name;
    int type;

    MMFileItem() {
    }
}
