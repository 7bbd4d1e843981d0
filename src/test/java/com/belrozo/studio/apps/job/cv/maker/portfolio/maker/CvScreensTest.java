/*
 * Robolectric tests that reach each CV screen through the home screen, as a user would. fromHome
 * clicks a home button, checks that the started intent names the expected class, and builds that
 * screen with the same intent. save fills in name and skills on the form and clicks save, and the
 * Opencv tests then read what it wrote. openCvSaysSoWhenNoneIsSaved relies on each test starting
 * with an empty CV folder.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CvScreensTest {
    /** Opens the screen that a home button starts, with the intent the home screen sent. */
    public static <T extends Activity> T fromHome(int button, Class<T> screen) {
        // setup() runs the home screen through create, start and resume, so its click listeners
        // are in place.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        // The click only records the intent. It is popped here and checked, and the screen is then
        // built by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static CreateCV save(String name, String skills) {
        CreateCV form = fromHome(R.id.btn2, CreateCV.class);
        // Only name and skills are filled, so the other six sections are saved empty.
        form.name.setText(name);
        form.skills.setText(skills);
        form.save.performClick();
        return form;
    }

    /**
     * The cast works for any TextView, including EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void howExplainsTheApp() {
        How how = fromHome(R.id.btn1, How.class);
        assertTrue(text(how, R.id.text).contains("Create CV"));
    }

    @Test
    public void exampleShowsAFilledInCv() {
        Cvexample example = fromHome(R.id.btn4, Cvexample.class);
        assertTrue(text(example, R.id.text).contains("Education\nBSc"));
    }

    @Test
    public void savedCvsAreListedAndEachOpensItsOwnText() {
        CreateCV form = save("Ann Lee", "Java");
        // isFinishing is true only if the write succeeded and finish() was reached.
        assertTrue(form.isFinishing());
        assertEquals(form.getString(R.string.cv_saved), ShadowToast.getTextOfLatestToast());
        save("Bob Ray", "Welding");

        Opencv open = fromHome(R.id.btn3, Opencv.class);
        ListView list = open.findViewById(R.id.cvList);
        // Two saves give two rows. Sorting puts "Ann Lee" before "Bob Ray", which matches the
        // order of the arrays below.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, open.findViewById(R.id.empty).getVisibility());
        String[] names = {"Ann Lee", "Bob Ray"};
        String[] skills = {"Java", "Welding"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
            // A null view is enough, because the listener uses only the position.
            list.performItemClick(null, i, i);
            String cv = text(open, R.id.cvText);
            assertTrue(cv.startsWith("Name\n" + names[i] + "\n\nEmail\n"));
            assertTrue(cv.endsWith("Skills\n" + skills[i] + "\n\n"));
        }
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() {
        // "  " trims to empty, so the save is refused.
        CreateCV form = save("  ", "Java");
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.name_required), ((EditText) form.findViewById(R.id.name)).getError().toString());
        // cvFolder creates the folder, so list() returns an empty array here rather than failing.
        assertEquals(0, CreateCV.cvFolder(form).list().length);
        // Neither the saved toast nor an error toast may appear.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void openCvSaysSoWhenNoneIsSaved() {
        Opencv open = fromHome(R.id.btn3, Opencv.class);
        assertEquals(0, ((ListView) open.findViewById(R.id.cvList)).getAdapter().getCount());
        // isShown holds only if the ListView made the empty view visible.
        assertTrue(open.findViewById(R.id.empty).isShown());
    }
}
