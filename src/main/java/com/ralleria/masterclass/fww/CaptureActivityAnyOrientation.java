/*
 * Reuses the barcode scanner library's capture activity unchanged under its own class.
 */
package com.ralleria.masterclass.fww;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CaptureActivityAnyOrientation extends CaptureActivity {
}
