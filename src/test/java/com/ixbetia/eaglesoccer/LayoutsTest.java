/*
 * Inflates each layout file under src/main/res/layout, but only those whose tags and included
 * layouts all resolve to classes on the test classpath; the rest are skipped, not failed.
 * viewsInBuild scans the raw XML with regexes and follows includes, classInBuild turns a tag into
 * candidate class names, and read supplies the text both use. Failures are collected with their
 * root cause so one run reports every broken layout. The final check also demands that at least
 * one layout inflated, so an empty or wholly skipped folder cannot pass.
 */
package com.ixbetia.eaglesoccer;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout whose view classes are all in the build: a layout that names a class,
 * an attribute or a resource that doesn't exist fails here.
 */
@RunWith(AppTestRunner.class)
public class LayoutsTest {

    private static final File LAYOUTS = new File("src/main/res/layout");
    /**
     * The first character after "<" must be a letter, so closing tags, comments and the XML
     * declaration never match; the name must end at whitespace, "/" or ">".
     */
    private static final Pattern TAG = Pattern.compile("<([A-Za-z][\\w.]*)[\\s/>]");
    private static final Pattern INCLUDE = Pattern.compile("layout=\"@layout/(\\w+)\"");

    @Test
    public void layoutsWithTheirViewsInTheBuildInflate() throws Exception {
        // Wrapping the application in AppTheme lets theme attribute references in the layouts
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> inflated = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (File file : LAYOUTS.listFiles()) {
            // For example "match_row.xml" becomes "match_row", which is the resource name looked
            // up below.
            String name = file.getName().replace(".xml", "");
            if (!viewsInBuild(name)) {
                continue;
            }
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // A merge root can only be inflated with attachToRoot true into a parent, so the
                // flag follows whether "<merge" appears anywhere in the file.
                boolean merge = read(name).contains("<merge");
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), merge);
                inflated.add(name);
            } catch (RuntimeException e) {
                // The innermost cause usually names the missing class, attribute or resource
                // rather than the wrapping inflate error.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Without this the test would pass vacuously when every layout was skipped.
        assertTrue(inflated.size() > 0);
    }

    private static boolean viewsInBuild(String layout) throws Exception {
        String xml = read(layout);
        Matcher tags = TAG.matcher(xml);
        while (tags.find()) {
            if (!classInBuild(tags.group(1))) {
                return false;
            }
        }
        Matcher includes = INCLUDE.matcher(xml);
        while (includes.find()) {
            // A layout counts as buildable only if every layout it includes does too, at any
            // depth.
            if (!viewsInBuild(includes.group(1))) {
                return false;
            }
        }
        return true;
    }

    private static boolean classInBuild(String tag) {
        // These tags are handled by the inflater itself and name no view class.
        if (tag.equals("include") || tag.equals("merge") || tag.equals("requestFocus")
                || tag.equals("fragment") || tag.equals("view")) {
            return true;
        }
        // A dotted tag is a full class name; a bare one is tried in android.widget, android.view
        // and android.webkit in that order, and the first class found wins.
        String[] names = tag.contains(".") ? new String[] {tag}
                : new String[] {"android.widget." + tag, "android.view." + tag, "android.webkit." + tag};
        for (String className : names) {
            try {
                // Passing false only checks that the class exists, without running its static
                // initializers.
                Class.forName(className, false, LayoutsTest.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        return false;
    }

    private static String read(String layout) throws Exception {
        return new String(Files.readAllBytes(new File(LAYOUTS, layout + ".xml").toPath()),
                StandardCharsets.UTF_8);
    }
}
