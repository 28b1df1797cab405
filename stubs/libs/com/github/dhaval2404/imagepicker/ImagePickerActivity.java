// Stand-in for the dhaval2404 picker screen (not served by any registry): finishes at once with the first Uri in ImagePicker.picks as its data, or as cancelled when there is none.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ImagePicker.picks.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(ImagePicker.picks.get(0)));
        }
        finish();
    }
}
