/*
 * Turns a course-type selection into a reload of the version spinner sp4 on Main_Activity_Home.
 * Each callback reads the chosen course-type text, trims it and converts it through the activity's
 * courseCodeMap, then stores the picked position and logs the three indices. The activity's
 * gradePosition and subjectPosition are only read here, so they must already hold the earlier
 * choices. Together with the event's position they pick one string-array resource for
 * populateSpinner. A fresh VersionSelectedListener is then attached to sp4, after its new contents
 * have been chosen.
 */
package com.caltelor.appclient.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.caltelor.appclient.ConsoleLog;
import com.caltelor.appclient.R;

/**
 * Selection listener that, beyond logging, refreshes state on Main_Activity_Home and reloads the
 * sp4 spinner. Which list is loaded depends on three numbers: gradePosition and subjectPosition,
 * read from the activity, and the position picked in the spinner this listener is attached to. All
 * state it reads and writes lives on the activity, so the listener holds nothing but that
 * reference.
 */
final class VersionSpinnerListener implements OnItemSelectedListener {
    /**
     * Set once by the constructor and never reassigned, so a listener stays tied to the activity
     * it was built for. Every read and write in onItemSelected goes through this reference. Values
     * set on one selection, such as courseTypePosition or the spinner stored in subVersionSpinner,
     * are therefore still on the activity when the next selection arrives. The field is
     * package-private, so other classes in this package can see which activity a listener serves.
     */
    final Main_Activity_Home homeActivity;

    /**
     * Stores the activity without a null check. A null argument is accepted here and fails only
     * later, with a NullPointerException at the first field access in onItemSelected. The listener
     * keeps no state of its own beyond this reference, so one instance can handle any number of
     * selections, and two instances built on the same activity act on the same fields.
     */
    VersionSpinnerListener(Main_Activity_Home homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * Runs on every selection in the attached spinner, including the initial position a Spinner
     * reports after layout. The steps run in this order: look up sp4, derive the course type code,
     * record the position, log, load the matching array into sp4, then attach a fresh
     * VersionSelectedListener to sp4. position is the adapter position and id, the row id, is
     * not read. gradeIndex appears only in the log and takes no part in choosing the array.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Looks sp4 up again on every selection and overwrites subVersionSpinner before anything
        // reads it. The prompt, every populateSpinner call and the listener attachment at the end
        // all go through this field, so the lookup has to come first. If the current layout has no
        // view with that id, findViewById returns null and the setPrompt call that follows throws
        // NullPointerException. A view of another type throws ClassCastException in the cast,
        // before any activity field has been changed.
        this.homeActivity.subVersionSpinner = (Spinner) this.homeActivity.findViewById(R.main_activity_home.sp4);
        // Applied before the array is loaded, and again on every call, so the text always lands on
        // whatever view the lookup just returned. A Spinner shows this prompt as the title of its
        // picker in dialog mode; in dropdown mode it is not displayed.
        this.homeActivity.subVersionSpinner.setPrompt("请选择版本");
        // Reads courseTypeSpinner, not the adapterView passed in, so the text comes from that
        // spinner's current selection whichever spinner raised this event. getSelectedItem must
        // return an item, since toString is called on the result with no check; a
        // courseTypeSpinner with nothing selected throws NullPointerException here. trim removes
        // leading and trailing whitespace, so an item whose text is " A " is stored in
        // lastCourseType, logged and looked up as "A".
        this.homeActivity.lastCourseType = this.homeActivity.courseTypeSpinner.getSelectedItem().toString().trim();
        ConsoleLog.print(" - typeStr - " + this.homeActivity.lastCourseType);
        // The trimmed text cannot be null, because trim always returns a String, so this test only
        // catches a zero-length result. That includes items made only of spaces: "   " trims to ""
        // and takes this branch without reaching courseCodeMap.
        if (TextUtils.isEmpty(this.homeActivity.lastCourseType)) {
            // A blank course type is written as an empty code rather than leaving the previous
            // value in place, so selectedCourseType never carries a code from an earlier selection
            // once the chosen text is blank.
            this.homeActivity.selectedCourseType = "";
        } else {
            // The cast requires courseCodeMap's values to be Strings; a value of any other type
            // throws ClassCastException here. Example: with a mapping from "A" to "7" and the
            // trimmed text "A", selectedCourseType becomes "7". The key is always trimmed text, so
            // a map key that keeps surrounding spaces, such as " A", is never equal to it and is
            // not found.
            this.homeActivity.selectedCourseType = (String) this.homeActivity.courseCodeMap.get(this.homeActivity.lastCourseType);
        }
        // Logged after both branches, so the printed value is the one actually stored, including
        // the empty string set for a blank course type.
        ConsoleLog.print("- typeCode -" + this.homeActivity.selectedCourseType);
        // Recorded before the switch and regardless of what the branches do, so courseTypePosition
        // holds this position even when no array matches.
        this.homeActivity.courseTypePosition = position;
        // Example: gradeIndex 1, gradePosition 0 and subjectPosition 2 log as "-gradeId-1
        // -courseId- 0 -typeId- 2".
        StringBuilder message = new StringBuilder().append("-gradeId-").append(this.homeActivity.gradeIndex).append(" -courseId- ").append(this.homeActivity.gradePosition).append(" -typeId- ");
        ConsoleLog.print(message.append(this.homeActivity.subjectPosition).toString());
        // Fill the version spinner with the array matching the current selections
        switch (this.homeActivity.gradePosition) {
            // Three nested switches choose one array: first gradePosition (0 to 5), then
            // subjectPosition, then position. None has a default, so any combination outside
            // the listed cases leaves sp4 with whatever it already held. In every inner switch,
            // position 0 loads the _all_ array, position 1 the _up_ array and the highest listed
            // position the _point_ array. The middle positions differ from branch to branch, so
            // the same position number can load a different kind of array depending on the branch.
            // Under gradePosition 0, subjectPosition runs from 0 to 2.
            case 0:
                // Only subjectPosition is tested at this level; the current position is not
                // examined until the inner switch. Example: gradePosition 0, subjectPosition 1 and
                // position 4 come here, take case 1 and load chuyi_yuwen_zhuanti_vesion. A
                // subjectPosition of 3 matches none of the three cases and goes straight to the
                // break that closes this grade.
                switch (this.homeActivity.subjectPosition) {
                    // Six positions, 0 to 5, in the order all, up, down, before, zhuanti, point.
                    // Every subjectPosition under gradePosition 0 and 1 uses this full layout.
                    // Position 6 or above matches nothing.
                    case 0:
                        // Switches on the method's position argument, the one value here that
                        // comes from the current event; gradePosition and subjectPosition hold
                        // whatever the activity stored before. Example: with gradePosition 0 and
                        // subjectPosition 0, position 2 loads chuyi_shuxue_down_vesion, while
                        // position 6 reaches no case and sp4 keeps its earlier contents.
                        switch (position) {
                            case 0: {
                                // home and spinner are read again in each case block, so they pick
                                // up the subVersionSpinner assigned at the start of this call
                                // rather than a spinner stored on an earlier selection.
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                // Each case passes the activity, subVersionSpinner and one R.array
                                // id to populateSpinner. The array id is the only thing that changes
                                // between cases, so a new entry needs only a new case number and
                                // id.
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_all_vesion);
                                // This break leaves only the innermost switch on position. Control
                                // then meets the break that closes the subject case and then the
                                // one that closes the grade case. All three levels are needed so
                                // that a matching selection runs exactly one populateSpinner call.
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_up_vesion);
                                break;
                            }
                            // Position 2 is down in every list under gradePosition 0 to 2 and
                            // loads a down array nowhere else. Example: gradePosition 0,
                            // subjectPosition 0, position 2 gives chuyi_shuxue_down_vesion,
                            // whereas gradePosition 3 with the same two indices gives
                            // gaoyi_shuxue_before_vesion.
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_down_vesion);
                                break;
                            }
                            // Position 3 is before only in six-entry lists. In five-entry lists it
                            // is zhuanti, and in four-entry lists it is point. Example:
                            // gradePosition 0, subjectPosition 0, position 3 loads
                            // chuyi_shuxue_before_vesion, but gradePosition 3, subjectPosition 2,
                            // position 3 loads gaoyi_yingyu_zhuanti_vesion.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_before_vesion);
                                break;
                            }
                            // Position 4 is zhuanti in six-entry lists and point in five-entry
                            // lists, and it matches nothing in three- and four-entry lists.
                            // Example: gradePosition 0, subjectPosition 0, position 4 loads
                            // chuyi_shuxue_zhuanti_vesion. gradePosition 3, subjectPosition 0,
                            // position 4 loads gaoyi_shuxue_point_vesion, and gradePosition 5,
                            // subjectPosition 0, position 4 loads nothing.
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_zhuanti_vesion);
                                break;
                            }
                            // Position 5 is the last entry of a six-entry list and loads a point
                            // array only in those lists: every subject under gradePosition 0 and
                            // 1, and subjects 0 and 4 under gradePosition 2. No other list reaches
                            // position 5, so there the same selection leaves sp4 unchanged.
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_shuxue_point_vesion);
                                break;
                            }
                        }
                        // Without this break, switch fall-through would run straight into case 1
                        // below and execute its position switch too, so the same position would
                        // load a chuyi_yuwen_ array over the chuyi_shuxue_ one just loaded. Every
                        // subject case in this method ends with a break like this for the same
                        // reason.
                        break;
                    // Same six-position layout as subjectPosition 0, using the chuyi_yuwen_
                    // arrays.
                    case 1:
                        switch (position) {
                            // Example: gradePosition 0, subjectPosition 1, position 0 loads
                            // chuyi_yuwen_all_vesion. subjectPosition 1 means a yuwen list under
                            // gradePosition 0 to 3 but a shuxuewen list under gradePosition 4 and
                            // 5, where the subject order begins with two shuxue lists.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_down_vesion);
                                break;
                            }
                            // Example: gradePosition 0, subjectPosition 1, position 3 loads
                            // chuyi_yuwen_before_vesion. Under gradePosition 3 the same two
                            // indices load gaoyi_yuwen_zhuanti_vesion instead.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_zhuanti_vesion);
                                break;
                            }
                            // Example: gradePosition 0, subjectPosition 1, position 5 loads
                            // chuyi_yuwen_point_vesion. With gradePosition 3 and subjectPosition
                            // 1, position 5 loads nothing, since that list ends at position 4.
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Last subject under gradePosition 0. A subjectPosition of 3 or more loads
                    // nothing.
                    case 2:
                        switch (position) {
                            // Example: gradePosition 0, subjectPosition 2, position 0 loads
                            // chuyi_yingyu_all_vesion. Under gradePosition 4 and 5,
                            // subjectPosition 2 loads yuwen arrays instead and yingyu moves to
                            // index 3, so a subject index taken from one grade does not name the
                            // same subject in another.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_zhuanti_vesion);
                                break;
                            }
                            // Position 5 here loads chuyi_yingyu_point_vesion, the last array
                            // reachable under gradePosition 0. Any higher position, or any
                            // subjectPosition above 2, leaves sp4 as it was.
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuyi_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                // Ends the gradePosition 0 branch. Without it, fall-through would enter case 1 and
                // run the gradePosition 1 subject switch with the same subjectPosition and
                // position, loading a chuer_ array over the chuyi_ one. Each grade case ends this
                // way, after which control goes straight to the listener attachment at the end of
                // the method.
                break;
            // gradePosition 1 accepts subjectPosition 0 to 3, and each of these keeps all six
            // positions, 0 to 5.
            case 1:
                // Four subject entries here, one more than under gradePosition 0. Example:
                // subjectPosition 3 with position 5 loads chuer_wuli_point_vesion, while the same
                // pair under gradePosition 0 matches no subject and leaves sp4 unchanged.
                switch (this.homeActivity.subjectPosition) {
                    case 0:
                        switch (position) {
                            // Example: gradePosition 1, subjectPosition 0, position 0 loads
                            // chuer_shuxue_all_vesion. Every listed grade and subject pair has
                            // cases for positions 0 and 1, so picking either of those two
                            // positions always loads a list once the pair itself is listed.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_down_vesion);
                                break;
                            }
                            // Example: gradePosition 1, subjectPosition 0, position 3 loads
                            // chuer_shuxue_before_vesion, the same kind of array that position 3
                            // loads under gradePosition 0 with subjectPosition 0.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_zhuanti_vesion);
                                break;
                            }
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_shuxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 1:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_down_vesion);
                                break;
                            }
                            // Example: gradePosition 1, subjectPosition 1, position 3 loads
                            // chuer_yuwen_before_vesion. gradePosition 4 with the same two indices
                            // loads gaoer_shuxuewen_zhuanti_vesion, which differs in both subject
                            // prefix and kind of list.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_zhuanti_vesion);
                                break;
                            }
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_all_vesion);
                                break;
                            }
                            // Example: gradePosition 1, subjectPosition 2, position 1 loads
                            // chuer_yingyu_up_vesion. Under gradePosition 4 and 5 the same indices
                            // load gaoer_yuwen_up_vesion and gaosan_yuwen_up_vesion.
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_zhuanti_vesion);
                                break;
                            }
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Index 3 here has six positions, including before. The chusan_wuli_ arrays at
                    // index 3 under gradePosition 2 have only five.
                    case 3:
                        switch (position) {
                            // Example: gradePosition 1, subjectPosition 3, position 0 loads
                            // chuer_wuli_all_vesion. The wuli lists sit at subjectPosition 3 under
                            // gradePosition 1 to 3 but at subjectPosition 4 under gradePosition 4
                            // and 5.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_zhuanti_vesion);
                                break;
                            }
                            // Example: gradePosition 1, subjectPosition 3, position 5 loads
                            // chuer_wuli_point_vesion, the last array reachable under
                            // gradePosition 1.
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chuer_wuli_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                // Ends gradePosition 1. A subjectPosition of 4 or more under this grade reaches
                // none of the four subject cases and comes straight here without loading anything.
                break;
            // gradePosition 2 accepts subjectPosition 0 to 4. Subjects 0 and 4 keep six positions.
            // Subjects 1, 2 and 3 have no before entry, so their positions run from 0 to 4.
            case 2:
                // Example: subjectPosition 4, position 3 loads chusan_huaxue_before_vesion, while
                // subjectPosition 3, position 3 loads chusan_wuli_zhuanti_vesion. Under
                // gradePosition 0 and 1, subjectPosition 4 matches no subject, so the huaxue lists
                // first become reachable in this grade.
                switch (this.homeActivity.subjectPosition) {
                    case 0:
                        switch (position) {
                            // Example: gradePosition 2, subjectPosition 0, position 0 loads
                            // chusan_shuxue_all_vesion. This list has all six entries, so its
                            // positions line up with the chuyi_ and chuer_ shuxue lists: position
                            // 2 is down in all three grades.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_zhuanti_vesion);
                                break;
                            }
                            // Position 5 under subjectPosition 0 loads chusan_shuxue_point_vesion.
                            // With subjectPosition 1, 2 or 3 in this grade the same position 5
                            // matches no case, because those lists end at position 4.
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_shuxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Five positions: here 3 is zhuanti and 4 is point, whereas under
                    // subjectPosition 0 the same positions load before and zhuanti. Example:
                    // position 3 gives chusan_yuwen_zhuanti_vesion here but
                    // chusan_shuxue_before_vesion one branch up.
                    case 1:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yuwen_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yuwen_zhuanti_vesion);
                                break;
                            }
                            // Example: gradePosition 2, subjectPosition 1, position 4 loads
                            // chusan_yuwen_point_vesion. With subjectPosition 0, the same position
                            // 4 loads chusan_shuxue_zhuanti_vesion.
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Same five-position layout as subjectPosition 1; position 5 matches nothing.
                    case 2:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yingyu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yingyu_down_vesion);
                                break;
                            }
                            // Example: gradePosition 2, subjectPosition 2, position 3 loads
                            // chusan_yingyu_zhuanti_vesion. Under gradePosition 0 and 1 the same
                            // indices load a before array of the same subject,
                            // chuyi_yingyu_before_vesion or chuer_yingyu_before_vesion.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yingyu_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 3:
                        // Example: gradePosition 2, subjectPosition 3, position 2 loads
                        // chusan_wuli_down_vesion and position 4 loads chusan_wuli_point_vesion;
                        // position 5 leaves sp4 unchanged.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_wuli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_wuli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_wuli_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_wuli_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_wuli_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Last subject of gradePosition 2, back to six entries; a subjectPosition of 5
                    // or more in this grade matches no case. Example: position 5 loads
                    // chusan_huaxue_point_vesion, while position 5 under subjectPosition 3 loads
                    // nothing.
                    case 4:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_down_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_before_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_zhuanti_vesion);
                                break;
                            }
                            case 5: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.chusan_huaxue_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                // Ends gradePosition 2. No case of gradePosition 3 to 5 loads a _down_ array, so
                // down arrays are reachable only through the three grades before this point.
                break;
            // gradePosition 3 accepts subjectPosition 0 to 8. Subjects 0 to 4 have five positions and
            // no down entry. Subjects 5 to 8 have only three: all, up and point.
            case 3:
                // Example: subjectPosition 5 with position 2 loads gaoyi_shengwu_point_vesion,
                // while subjectPosition 4 with position 2 loads gaoyi_huaxue_before_vesion. The
                // same position gives a different kind of list depending only on the subject.
                switch (this.homeActivity.subjectPosition) {
                    case 0:
                        switch (position) {
                            // Example: gradePosition 3, subjectPosition 0, position 0 loads
                            // gaoyi_shuxue_all_vesion. From this grade on no list has six entries;
                            // the longest list here has five, so position 5 loads nothing under
                            // any subject of this grade.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shuxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shuxue_up_vesion);
                                break;
                            }
                            // Position 2 loads before here, not down as it does under gradePosition
                            // 0 to 2. After up, every entry sits one position lower than in the
                            // six-entry layout.
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shuxue_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shuxue_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shuxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 1:
                        // Example: position 2 loads gaoyi_yuwen_before_vesion, whereas
                        // gradePosition 0 with the same subject and position loads
                        // chuyi_yuwen_down_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yuwen_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yuwen_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 2:
                        // Example: gradePosition 3, subjectPosition 2, position 4 loads
                        // gaoyi_yingyu_point_vesion. subjectPosition 2 still means the yingyu
                        // lists here, as under gradePosition 0 to 2; it changes to yuwen only from
                        // gradePosition 4.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yingyu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yingyu_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yingyu_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 3:
                        // Example: gradePosition 3, subjectPosition 3, position 3 loads
                        // gaoyi_wuli_zhuanti_vesion. This is the last grade where wuli sits at
                        // subjectPosition 3; from gradePosition 4 that index loads yingyu lists.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_wuli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_wuli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_wuli_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_wuli_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_wuli_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 4:
                        // Example: gradePosition 3, subjectPosition 4, position 1 loads
                        // gaoyi_huaxue_up_vesion. huaxue sits at subjectPosition 4 here, as under
                        // gradePosition 2, and moves to 5 under gradePosition 4 and 5.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_huaxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_huaxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_huaxue_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_huaxue_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_huaxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Three positions only: 0 all, 1 up, 2 point. Positions 3 and above leave sp4
                    // unchanged. Subjects 6, 7 and 8 below use the same layout.
                    case 5:
                        switch (position) {
                            // Example: gradePosition 3, subjectPosition 5, position 0 loads
                            // gaoyi_shengwu_all_vesion. Under gradePosition 4 and 5 the shengwu
                            // list moves to subjectPosition 6, and under gradePosition 5 it has
                            // one more entry.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shengwu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shengwu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_shengwu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 6:
                        // Example: subjectPosition 6, position 2 loads
                        // gaoyi_zhengzhi_point_vesion, and position 3 loads nothing. zhengzhi
                        // moves to subjectPosition 7 in the next two grades.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_zhengzhi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_zhengzhi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_zhengzhi_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 7:
                        // Example: subjectPosition 7, position 1 loads gaoyi_dili_up_vesion. Under
                        // gradePosition 4 the dili list at subjectPosition 8 has four entries, so
                        // there position 2 is zhuanti rather than point.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_dili_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_dili_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_dili_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Last subject of gradePosition 3; a subjectPosition of 9 or more in this
                    // grade matches no case. Example: position 2 loads gaoyi_lishi_point_vesion.
                    case 8:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_lishi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_lishi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoyi_lishi_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                break;
            // gradePosition 4 accepts subjectPosition 0 to 9. Subjects 0 to 5 use five positions (all,
            // up, before, zhuanti, point). Subjects 6, 7 and 9 use three (all, up, point). Subject 8
            // uses four (all, up, zhuanti, point).
            case 4:
                // The subject order shifts here. The shuxue lists split into shuxueli at 0 and
                // shuxuewen at 1, which pushes every later subject one index up compared with
                // gradePosition 3. Example: subjectPosition 4 loads gaoer_wuli_ arrays here but
                // gaoyi_huaxue_ arrays under gradePosition 3.
                switch (this.homeActivity.subjectPosition) {
                    case 0:
                        switch (position) {
                            // Example: gradePosition 4, subjectPosition 0, position 2 loads
                            // gaoer_shuxueli_before_vesion, and position 4 loads
                            // gaoer_shuxueli_point_vesion. No list in this grade is longer than
                            // five entries, so position 5 loads nothing anywhere in it.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxueli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxueli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxueli_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxueli_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxueli_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 1:
                        // Same five-entry order as subjectPosition 0, with the gaoer_shuxuewen_
                        // arrays. Example: position 3 loads gaoer_shuxuewen_zhuanti_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxuewen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxuewen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxuewen_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxuewen_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shuxuewen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 2:
                        // Example: gradePosition 4, subjectPosition 2, position 1 loads
                        // gaoer_yuwen_up_vesion. The yuwen lists sat at subjectPosition 1 under
                        // gradePosition 0 to 3.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yuwen_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yuwen_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 3:
                        // Example: subjectPosition 3, position 2 loads gaoer_yingyu_before_vesion;
                        // under gradePosition 3 the same pair loads gaoyi_wuli_before_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yingyu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yingyu_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yingyu_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 4:
                        // Example: gradePosition 4, subjectPosition 4, position 4 loads
                        // gaoer_wuli_point_vesion. Under gradePosition 5 the same indices load
                        // nothing, because that wuli list has only four entries.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_wuli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_wuli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_wuli_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_wuli_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_wuli_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 5:
                        // Last five-entry list of this grade. Example: gradePosition 4,
                        // subjectPosition 5, position 3 loads gaoer_huaxue_zhuanti_vesion. From
                        // subjectPosition 6 on, position 3 loads a list only under subjectPosition
                        // 8.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_huaxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_huaxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_huaxue_before_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_huaxue_zhuanti_vesion);
                                break;
                            }
                            case 4: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_huaxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Three positions. Position 2 is point here, while position 2 under
                    // subjectPosition 5 is before.
                    case 6:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shengwu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shengwu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_shengwu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 7:
                        // Example: subjectPosition 7, position 2 loads
                        // gaoer_zhengzhi_point_vesion; position 3 matches nothing.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_zhengzhi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_zhengzhi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_zhengzhi_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Four positions: 2 is zhuanti and 3 is point. This is the only four-position
                    // list under gradePosition 4.
                    case 8:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_dili_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_dili_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_dili_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_dili_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Last subject under gradePosition 4, with three positions, 0 to 2. A
                    // subjectPosition of 10 or more loads nothing.
                    case 9:
                        switch (position) {
                            // Example: gradePosition 4, subjectPosition 9, position 0 loads
                            // gaoer_lishi_all_vesion.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_lishi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_lishi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaoer_lishi_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                // Ends gradePosition 4. Under gradePosition 3 a subjectPosition of 9 matches
                // nothing, so lishi at index 9 is reachable only in this grade and the next.
                break;
            // gradePosition 5 accepts subjectPosition 0 to 9. Subjects 0 to 7 use four positions (all,
            // up, zhuanti, point), and subjects 8 and 9 use three (all, up, point). A gradePosition of
            // 6 or more, or a negative one, matches no case at all.
            case 5:
                // Same ten-subject order as gradePosition 4, so each subjectPosition names the
                // same subject prefix in both grades and only the entry lists differ. Example:
                // subjectPosition 4 with position 2 loads gaosan_wuli_zhuanti_vesion here and
                // gaoer_wuli_before_vesion under gradePosition 4.
                switch (this.homeActivity.subjectPosition) {
                    case 0:
                        switch (position) {
                            // Example: gradePosition 5, subjectPosition 0, position 0 loads
                            // gaosan_shuxueli_all_vesion. No list in this grade has more than four
                            // entries, so position 4 or above loads nothing here.
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxueli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxueli_up_vesion);
                                break;
                            }
                            // Position 2 is zhuanti here. Under gradePosition 4, position 2 for the
                            // same subject position loads before.
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxueli_zhuanti_vesion);
                                break;
                            }
                            // Example: gradePosition 5, subjectPosition 0, position 3 loads
                            // gaosan_shuxueli_point_vesion; with gradePosition 4 the same two
                            // indices load gaoer_shuxueli_zhuanti_vesion.
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxueli_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 1:
                        // Example: subjectPosition 1, position 2 loads
                        // gaosan_shuxuewen_zhuanti_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxuewen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxuewen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxuewen_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shuxuewen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yuwen_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yuwen_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yuwen_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yuwen_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 3:
                        // Example: subjectPosition 3, position 3 loads gaosan_yingyu_point_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yingyu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yingyu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yingyu_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_yingyu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 4:
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_wuli_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_wuli_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_wuli_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_wuli_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 5:
                        // Example: subjectPosition 5, position 1 loads gaosan_huaxue_up_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_huaxue_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_huaxue_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_huaxue_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_huaxue_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 6:
                        // Four entries here, while the shengwu lists under gradePosition 3 and 4
                        // have three. So position 2 loads gaosan_shengwu_zhuanti_vesion here but
                        // gaoer_shengwu_point_vesion under gradePosition 4.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shengwu_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shengwu_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shengwu_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_shengwu_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 7:
                        // Last four-entry list of this grade. Example: subjectPosition 7, position
                        // 3 loads gaosan_zhengzhi_point_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_zhengzhi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_zhengzhi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_zhengzhi_zhuanti_vesion);
                                break;
                            }
                            case 3: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_zhengzhi_point_vesion);
                                break;
                            }
                        }
                        break;
                    // Three positions. Position 3 loads nothing here, although it is point under
                    // subjects 0 to 7.
                    case 8:
                        // Example: subjectPosition 8, position 2 loads gaosan_dili_point_vesion.
                        // The dili list of gradePosition 4 has the zhuanti entry that this one
                        // lacks.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_dili_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_dili_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_dili_point_vesion);
                                break;
                            }
                        }
                        break;
                    case 9:
                        // Last subject of the last grade; a subjectPosition of 10 or more here
                        // matches no case. Example: position 1 loads gaosan_lishi_up_vesion.
                        switch (position) {
                            case 0: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_lishi_all_vesion);
                                break;
                            }
                            case 1: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_lishi_up_vesion);
                                break;
                            }
                            case 2: {
                                Main_Activity_Home home = this.homeActivity;
                                Spinner spinner = this.homeActivity.subVersionSpinner;
                                ArrayAdapter adapter = this.homeActivity.subVersionAdapter;
                                Main_Activity_Home.populateSpinner(home, spinner, R.array.gaosan_lishi_point_vesion);
                                break;
                            }
                        }
                        break;
                }
                // Ends gradePosition 5. Whichever path was taken, including one that loaded
                // nothing, control arrives at the attachment that follows.
                break;
        }
        // Runs after the switch on every call, including selections that matched no case, so sp4
        // always ends up with a listener built for this activity. A new VersionSelectedListener is
        // constructed each time and replaces whatever listener sp4 held, so only the most recent
        // instance receives sp4's events. Because it is set after populateSpinner, any selection
        // sp4 reports once this method has returned reaches the new listener.
        this.homeActivity.subVersionSpinner.setOnItemSelectedListener(new VersionSelectedListener(this.homeActivity));
    }

    /**
     * Empty: losing the selection leaves sp4's contents, courseTypePosition and selectedCourseType as
     * they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
