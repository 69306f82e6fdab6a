package unnamed;

import com.environs.SsgApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Has no instance state; everything lives in static fields, so there is one shared copy per class
 * loader.
 */
public class LicenseData {
    /**
     * Keys used across both lists; each constant's value equals its own name, and lookups must use
     * these exact strings since HashMap matches keys by equals.
     */
    public static final String KEY_NAME = "KEY_NAME";
    /**
     * Present only in ossLicenses maps; get(KEY_DESC) on a dependencyLicenses map returns null.
     */
    public static final String KEY_DESC = "KEY_DESC";
    /**
     * Present only in dependencyLicenses maps, as are KEY_CP and KEY_TYPE; ossLicenses maps return
     * null for all three.
     */
    public static final String KEY_LINK = "KEY_LINK";
    public static final String KEY_CP = "KEY_CP"; // copy right
    /**
     * Its values are the license names used as KEY_NAME in ossLicenses, for example Apache License
     * 2.0, MIT License or BSD 2-Clause.
     */
    public static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Four entries, in this order, each with only KEY_NAME and KEY_DESC. Arrays.asList returns a
     * fixed-size list, so copying it into a new ArrayList lets callers add or remove entries; the
     * field is public, static and not final, so such changes, or a reassignment, are seen by every
     * reader.
     */
    public static ArrayList<HashMap<String, String>> ossLicenses =
            new ArrayList<>(Arrays.asList(
                    new HashMap<String, String>() {
                        {
                            // Each map is an anonymous HashMap subclass filled by its instance
                            // initializer; the puts run when the map is created, while the static
                            // field is being assigned.
                            put(KEY_NAME, "Apache License 2.0");
                            // If getContext or the resource lookup throws here, class
                            // initialization fails with ExceptionInInitializerError and every
                            // later use of LicenseData throws NoClassDefFoundError.
                            put(KEY_DESC, SsgApplication.getContext().getResources().getString(R.string.oss_apache_desc));
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            // Iterating a map's entries follows HashMap order, not insertion
                            // order, so fields are read by key rather than by position.
                            put(KEY_NAME, "BSD 2-Clause");
                            // getString runs once, at class initialization, so the description
                            // stays as resolved for the configuration current then; later
                            // configuration changes do not update it.
                            put(KEY_DESC, SsgApplication.getContext().getResources().getString(R.string.oss_bsd_2_clause_desc));
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            // No dependencyLicenses entry has KEY_TYPE BSD 3-Clause, so matching
                            // by type finds no dependency for this license.
                            put(KEY_NAME, "BSD 3-Clause");
                            put(KEY_DESC, SsgApplication.getContext().getResources().getString(R.string.oss_bsd_3_clause_desc));
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            // MIT License is matched by two dependency entries, the second and the
                            // twenty-fourth.
                            put(KEY_NAME, "MIT License");
                            put(KEY_DESC, SsgApplication.getContext().getResources().getString(R.string.oss_mit_desc));
                        }
                    }
            ));


    /**
     * Twenty-five entries kept in declaration order, each with KEY_NAME, KEY_LINK, KEY_CP and
     * KEY_TYPE but no KEY_DESC. It is initialized after ossLicenses, since static fields
     * initialize in textual order, though neither list reads the other.
     */
    public static ArrayList<HashMap<String, String>> dependencyLicenses =
            new ArrayList<>(Arrays.asList(
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "ZXing Android Embedded");
                            put(KEY_LINK, "https://github.com/journeyapps/zxing-android-embedded");
                            put(KEY_CP, "Copyright \u24d2 2012-2018 ZXing authors, Journey Mobile");
                            // Counting all entries, KEY_TYPE is Apache License 2.0 for twenty-one,
                            // MIT License for two and BSD 2-Clause for two, totalling twenty-five.
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Fresco");
                            put(KEY_LINK, "https://github.com/facebook/fresco");
                            // Same KEY_CP text as the next entry; duplicate values are fine
                            // because each entry is its own map.
                            put(KEY_CP, "Copyright \u24d2 Facebook Inc. and its affiliates.");
                            put(KEY_TYPE, "MIT License");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "SoLoader");
                            put(KEY_LINK, "https://github.com/facebook/SoLoader");
                            put(KEY_CP, "Copyright \u24d2 Facebook Inc. and its affiliates.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Advanced RecyclerView");
                            put(KEY_LINK, "https://github.com/asample/android-advancedrecyclerview");
                            put(KEY_CP, "Copyright \u24d2 2015 Alex Sample");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            // KEY_NAME values are all distinct, but the list does not enforce
                            // that; a repeated entry would simply appear twice when the list is
                            // iterated.
                            put(KEY_NAME, "OkHttp");
                            put(KEY_LINK, "http://square.github.io/okhttp/");
                            put(KEY_CP, "Copyright \u24d2 2016 Square Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Okio");
                            put(KEY_LINK, "https://github.com/square/okio");
                            put(KEY_CP, "Copyright \u24d2 2013 Square Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Retrofit");
                            put(KEY_LINK, "https://square.github.io/retrofit/");
                            put(KEY_CP, "Copyright \u24d2 2013 Square Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "RxJava");
                            put(KEY_LINK, "https://github.com/ReactiveX/RxJava");
                            put(KEY_CP, "Copyright \u24d2 2016-present, RxJava Contributors.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "RecyclerView Animators");
                            put(KEY_LINK, "https://github.com/exampleuser/recyclerview-animators");
                            put(KEY_CP, "Copyright \u24d2 2018 Exampleuser");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Over-Scroll Support For Android");
                            put(KEY_LINK, "https://github.com/EverythingMe/overscroll-decor");
                            put(KEY_CP, "Copyright \u24d2 2015, DoAT Media Ltd.");
                            // First of two BSD 2-Clause entries; the other is the twenty-first.
                            put(KEY_TYPE, "BSD 2-Clause");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Kotlin");
                            put(KEY_LINK, "https://github.com/JetBrains/kotlin");
                            put(KEY_CP, "Copyright \u24d2 2010-2017 JetBrains s.r.o.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "JetBrains Java Annotations");
                            put(KEY_LINK, "https://mvnrepository.com/artifact/org.jetbrains/annotations/13.0");
                            put(KEY_CP, "Copyright \u24d2 2010-2017 JetBrains s.r.o.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Google Firebase Cloud Messaging");
                            put(KEY_LINK, "https://firebase.google.com/docs/cloud-messaging/");
                            put(KEY_CP, "Copyright \u24d2 2016 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },

                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Gson");
                            put(KEY_LINK, "https://github.com/google/gson");
                            put(KEY_CP, "Copyright \u24d2 2008 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Google AppMeasurement");
                            put(KEY_LINK, "https://firebase.google.com/docs/reference/android/com/google/android/gms/measurement/package-summary");
                            // KEY_CP has no fixed format: some lines carry a year or a range, some
                            // none, as here, so its text is taken whole.
                            put(KEY_CP, "Copyright \u24d2 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Google Instance ID");
                            put(KEY_LINK, "https://firebase.google.com/docs/reference/android/com/google/firebase/iid/package-summary");
                            put(KEY_CP, "Copyright \u24d2 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Firebase Android Open Source Development");
                            put(KEY_LINK, "https://github.com/firebase/firebase-android-sdk");
                            put(KEY_CP, "Copyright \u24d2 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Google Analytics for Firebase");
                            put(KEY_LINK, "https://firebase.google.com/docs/analytics/");
                            put(KEY_CP, "Copyright \u24d2 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Google Play Service API");
                            put(KEY_LINK, "https://developers.google.com/android/guides/overview");
                            put(KEY_CP, "Copyright \u24d2 2015 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Observable ScrollView");
                            put(KEY_LINK, "https://github.com/jdoe-dev/Android-ObservableScrollView");
                            put(KEY_CP, "Copyright \u24d2 2014 Jordan Doe");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "Tree View List");
                            put(KEY_LINK, "https://github.com/Polidea/tree-view-list-android");
                            put(KEY_CP, "Copyright \u24d2 2011, Polidea");
                            // Second BSD 2-Clause entry, matching KEY_NAME of the second
                            // ossLicenses map.
                            put(KEY_TYPE, "BSD 2-Clause");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "EasyPermissions");
                            put(KEY_LINK, "https://github.com/googlesamples/easypermissions");
                            put(KEY_CP, "Copyright \u24d2 2017 Google Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "RxBus2");
                            put(KEY_LINK, "https://github.com/busdev/RxBus2");
                            put(KEY_CP, "Copyright \u24d2 2018 Busdev Inc.");
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "jsoup: Java HTML Parser");
                            put(KEY_LINK, "https://github.com/rlee/jsoup");
                            put(KEY_CP, "(c) 2009-2022 Robin Lee <https://jsoup.org/>");
                            // Second of the two MIT License entries, along with the second entry
                            // of this list.
                            put(KEY_TYPE, "MIT License");
                        }
                    },
                    new HashMap<String, String>() {
                        {
                            put(KEY_NAME, "ExoPlayer");
                            put(KEY_LINK, "https://github.com/google/ExoPlayer");
                            put(KEY_CP, "Copyright (C) 2020 The Android Open Source Project");
                            // Last entry; the list's size is twenty-five, indices 0 to 24.
                            put(KEY_TYPE, "Apache License 2.0");
                        }
                    }
            ));
}
