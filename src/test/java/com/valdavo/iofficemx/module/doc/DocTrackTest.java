package com.valdavo.iofficemx.module.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.doc.fragment.DocTrackLocusFragment;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;

import org.junit.Test;

/** Document tracking: a scanned document code opens its track. */
public class DocTrackTest extends DocPartTest {

    /** The home screen's scan result for a document code shows its code and title, and opens its own flow trace and hand-out status. */
    @Test
    public void scannedDocumentCodeShowsItsTrack() {
        DesktopActivity home = (DesktopActivity) signIn();
        Intent scan = new Intent().putExtra("result_type", 1).putExtra("result_string", "综办发〔2026〕13号");
        home.onActivityResult(3, Activity.RESULT_OK, scan);
        settle();
        Activity track = next();
        settle();
        String header = visibleText(screen(track));
        assertTrue(header, header.contains("条码：综办发〔2026〕13号") && header.contains("标题：关于开展节前安全检查的通知"));
        selectTab(track, "分发签收");

        String shown = visibleText(screen(track));
        assertTrue(shown, shown.contains("录入") && shown.contains("张伟") && shown.contains("未签收") && !shown.contains("王强"));
    }

    /** The flow trace of a document with no track entries yet is loaded all the same. */
    @Test
    public void documentWithoutTrackEntriesLoadsItsTrace() {
        DesktopActivity home = (DesktopActivity) signIn();
        home.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "市局函〔2026〕7号"));
        settle();
        FragmentActivity track = (FragmentActivity) next();
        settle();
        Fragment trace = track.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocTrackLocusFragment).findFirst().get();
        assertEquals(View.GONE, trace.requireView().findViewById(R.id.loadingView).getVisibility());
    }
}
