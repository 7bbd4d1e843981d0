/*
 * Collects eight CV sections from text fields and saves them as one UTF-8 text file per person in
 * a private "cv" folder, then closes the form. The headings come from the cv_sections string array
 * and are used twice: as the hints of the fields and as the headings in the saved text. The
 * array's order must therefore match the fields array. An empty name stops the save and shows an
 * error on the name field. cvFolder is also used by Opencv to list and read the same files.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Form of the CV sections. Save writes the CV as one plain text file named after the person, with
 * each section under its heading, and returns to the home screen.
 */
public class CreateCV extends AppCompatActivity {
    /**
     * Package-private, so the tests can set name and skills and click save directly.
     */
    EditText name,email,phone,address,objective,education,experience,skills;
    LinearLayout save;

    /**
     * Folder in the app's private storage that holds one text file per CV.
     */
    static File cvFolder(Context context) {
        // Called on every lookup, so the folder exists before the first save or listing. A folder
        // that already exists is left as it is.
        File folder = new File(context.getFilesDir(), "cv");
        folder.mkdirs();
        return folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createcv);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        address = findViewById(R.id.address);
        objective = findViewById(R.id.objective);
        education = findViewById(R.id.education);
        experience = findViewById(R.id.experience);
        skills = findViewById(R.id.skills);
        save = findViewById(R.id.save);
        // The headings are in the same order as the fields.
        final String[] sections = getResources().getStringArray(R.array.cv_sections);
        final EditText[] fields = {name, email, phone, address, objective, education, experience, skills};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setHint(sections[i]);
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed name is the file name, so "Ann Lee" becomes "Ann Lee.txt". A name of
                // only spaces trims to empty and is refused.
                String person = name.getText().toString().trim();
                if (person.isEmpty()) {
                    name.setError(getString(R.string.name_required));
                    return;
                }
                StringBuilder cv = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    // Each section is its heading, a newline, the trimmed text and a blank line,
                    // for example "Skills\nJava\n\n". An empty field still writes its heading.
                    cv.append(sections[i]).append('\n').append(fields[i].getText().toString().trim()).append("\n\n");
                }
                // FileOutputStream truncates the file, so saving the same name again replaces the
                // earlier CV. Try-with-resources closes the stream even when the write fails.
                try (FileOutputStream out = new FileOutputStream(new File(cvFolder(CreateCV.this), person + ".txt"))) {
                    out.write(cv.toString().getBytes("UTF-8"));
                } catch (IOException e) {
                    // The form stays open with its text so the user can retry.
                    Toast.makeText(CreateCV.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(CreateCV.this, R.string.cv_saved, Toast.LENGTH_SHORT).show();
                // Finishing only after a successful write returns the user to the screen that
                // started this one.
                finish();
            }
        });
    }
}
