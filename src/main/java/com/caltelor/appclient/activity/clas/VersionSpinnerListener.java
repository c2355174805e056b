/*
 * Turns a selection in the course type spinner into a version list for the sp4 spinner through a
 * three-level lookup. gradePosition chooses a block, subjectPosition chooses a subject inside that
 * block, and the position passed to onItemSelected chooses one R.array resource id. gradePosition
 * and subjectPosition are only read here, so whatever sets them on Choice_Class has to run before
 * a course type selection arrives, or the lookup uses their older values. The chosen id goes to
 * the static Choice_Class.loadVersionArray together with the Choice_Class instance and sp4. Only
 * after that call is a new ChoiceClassVersionListener attached to sp4, so later selections made in
 * sp4 are handled by that listener.
 */
package com.caltelor.appclient.activity.clas;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.caltelor.appclient.ConsoleLog;

/**
 * Selection listener that fills the sp4 spinner with a version list. On each selection it records
 * the course type text and its code, and stores the selected position. It then picks a string
 * array from gradePosition, subjectPosition and that position, and finally hands sp4 over to
 * a ChoiceClassVersionListener. All state it reads and writes lives on the shared Choice_Class
 * instance, not in this listener.
 */
final class VersionSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Keeps the given Choice_Class reference and does nothing else. There is no null check, so a
     * null argument is accepted here and only fails later, with a NullPointerException, on the
     * first field access inside onItemSelected. Every value this listener reads or writes goes
     * through this one reference, so two listeners built on the same Choice_Class see and
     * overwrite the same fields.
     */
    VersionSpinnerListener(Choice_Class choiceClass) {
        // The reference is stored, not copied. Changes that other code makes to gradePosition,
        // subjectPosition, codeMap or courseTypeSpinner after construction are therefore seen by
        // the next call to onItemSelected.
        this.choiceClass = choiceClass;
    }
    /**
     * This listener writes lastCourseType, selectedCourseType, subversionSpinner and
     * courseTypePosition on this object.
     */
    final Choice_Class choiceClass;

    /**
     * Runs once per selection and works in a fixed order. It resolves sp4 and sets its prompt,
     * turns the selected course type text into a code, records the position, and dispatches on
     * three indices to at most one loadVersionArray call. It then attaches a fresh listener to
     * sp4. The view and id parameters are never used, and parent is read only through
     * courseTypeSpinner, not directly, so only the int position ties this call to the item that
     * was chosen.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The view is looked up again on every selection and the result overwrites
        // subversionSpinner. Every later step, the dispatch calls and the final listener
        // assignment, reads the field rather than a local, so this assignment has to come first.
        // findViewById returns null when no view with that id is in the current layout, and the
        // cast throws ClassCastException when the view is not a Spinner. sp4 must therefore exist
        // and be a Spinner before any course type is selected.
        this.choiceClass.subversionSpinner = ((Spinner) this.choiceClass.findViewById(com.caltelor.appclient.R.choice_class.sp4));
        // The same fixed prompt text is set on each call. Calling it repeatedly is harmless
        // because it only replaces the spinner's prompt value and does not touch the items or the
        // current selection.
        this.choiceClass.subversionSpinner.setPrompt("\u8bf7\u9009\u62e9\u7248\u672c");
        // The text comes from courseTypeSpinner's current item, not from the parent argument, and
        // trim strips leading and trailing whitespace before storing. For example, an item whose
        // toString is " abc " is stored as "abc", and that trimmed form is the one used both for
        // logging and for the codeMap lookup below. If courseTypeSpinner has no selected item,
        // getSelectedItem returns null and the toString call throws before anything else is
        // written.
        this.choiceClass.lastCourseType = this.choiceClass.courseTypeSpinner.getSelectedItem().toString().trim();
        // Logs the trimmed text, so surrounding spaces in the adapter item never show up in this
        // output.
        ConsoleLog.print(" - typeStr - " + this.choiceClass.lastCourseType);
        // TextUtils.isEmpty is true for null or for a zero-length string. Because the value was
        // trimmed first, a whitespace-only item such as "   " becomes "" and takes the else
        // branch, while "abc" goes to the lookup.
        if (!TextUtils.isEmpty(this.choiceClass.lastCourseType)) {
            // The looked-up value is cast to String, so any value stored under these keys must be
            // a String or the cast throws ClassCastException. The result is written straight into
            // selectedCourseType, replacing whatever the previous selection left there.
            this.choiceClass.selectedCourseType = (String) this.choiceClass.codeMap.get(this.choiceClass.lastCourseType);
        } else {
            // An empty text gets "" rather than a lookup. Readers of selectedCourseType can then
            // tell an empty course type from a looked-up code by checking for the empty string.
            this.choiceClass.selectedCourseType = "";
        }
        // Logs selectedCourseType after either branch, so the output shows "" when the trimmed
        // text was empty.
        ConsoleLog.print("- typeCode -" + this.choiceClass.selectedCourseType);
        // Stored before the switch, so courseTypePosition changes even when no branch below
        // matches and sp4 keeps its old list.
        this.choiceClass.courseTypePosition = position;
        // gradeSelected is only logged; the choice below depends on gradePosition,
        // subjectPosition and position alone. The switch uses the index subjectPosition, not
        // the text read above.
        ConsoleLog.print("-gradeId-" + this.choiceClass.gradeSelected + " -courseId- " + this.choiceClass.gradePosition + " -typeId- " + this.choiceClass.subjectPosition);
        // Picks the version array for the current grade, subject and selected section.
        switch (this.choiceClass.gradePosition) {
            // Block 0 covers three subjects, and each has all six positions, so it holds 18 array
            // ids. As a traced example, gradePosition 0, subjectPosition 1 and position 4 go
            // through case 0 here, case 1 of the subject switch and case 4 of the inner switch,
            // and load chuyi_yuwen_zhuanti_vesion.
            case 0: /* chuyi */
                // This block accepts subjectPosition 0 to 2. Block 1 accepts 0 to 3, block 2
                // accepts 0 to 4, block 3 accepts 0 to 8, and blocks 4 and 5 accept 0 to 9. A
                // subject position outside the range of its block falls through with no array
                // loaded.
                switch (this.choiceClass.subjectPosition) {
                    // Subject index 0 is the first case in every block. Blocks 0 to 3 use arrays
                    // named with shuxue at this index, while blocks 4 and 5 use arrays named with
                    // shuxueli, and put shuxuewen arrays at index 1.
                    case 0: /* shuxue */
                        // Six positions map in fixed order to the all, up, down, before, zhuanti
                        // and point arrays. The number and order of positions differ between
                        // blocks, so the same position does not mean the same array everywhere.
                        // For example, position 2 loads chuyi_shuxue_down_vesion here,
                        // gaoyi_shuxue_before_vesion under gradePosition 3, and
                        // gaosan_shuxueli_zhuanti_vesion under gradePosition 5.
                        switch (position) {
                            // In every inner switch of this listener, position 0 loads an array
                            // whose name ends in _all_vesion and position 1 loads one ending in
                            // _up_vesion. Only the cases from position 2 upward differ between
                            // subjects and blocks.
                            case 0:
                                // Every call has the same shape: the Choice_Class instance, the
                                // sp4 field just assigned, and one R.array id. Only the id changes
                                // from case to case, so adding a version list means adding one
                                // case with a new id.
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_up_vesion);
                                break;
                            // Blocks 0 and 1, and the six-position subjects of block 2, give
                            // position 2 a down array. Blocks 3 to 5 have no down arrays at all.
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_zhuanti_vesion);
                                break;
                            // Position 5 is the highest case here, and it loads the point array.
                            // Each inner switch in this listener ends with a point array as its
                            // last case, whatever the number of cases before it.
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_shuxue_point_vesion);
                                break;
                        }
                        // Needed to leave the subject switch. Without it, control would fall into
                        // case 1 and run the yuwen inner switch with the same position, so a
                        // second loadVersionArray call with a chuyi_yuwen array would follow the
                        // shuxue one.
                        break;
                    // Same six-position layout as shuxue in this block, so position 3 loads
                    // chuyi_yuwen_before_vesion.
                    case 1: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yuwen_point_vesion);
                                break;
                        }
                        break;
                    // Last subject of block 0. A subjectPosition of 3 or more matches no case
                    // here, so no loadVersionArray call happens for this block, but the listener
                    // is still attached to sp4 after the outer switch.
                    case 2: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuyi_yingyu_point_vesion);
                                break;
                        }
                        break;
                }
                // Ends block 0. Without this break, gradePosition 0 would fall into the block 1
                // cases and run its subject switch with the same subjectPosition and position,
                // loading a chuer array after the chuyi one.
                break;
            // Block 1 has four subjects with six positions each, 24 array ids in all. As an
            // example, subjectPosition 3 with position 5 loads chuer_wuli_point_vesion.
            case 1: /* chuer */
                switch (this.choiceClass.subjectPosition) {
                    // Same six-position order as block 0: all, up, down, before, zhuanti, point.
                    case 0: /* shuxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_shuxue_point_vesion);
                                break;
                        }
                        break;
                    // yuwen keeps index 1 in blocks 0 to 3. In blocks 4 and 5, index 1 is
                    // shuxuewen and yuwen moves to index 2.
                    case 1: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yuwen_point_vesion);
                                break;
                        }
                        break;
                    // yingyu sits at index 2 in blocks 0 to 3 and at index 3 in blocks 4 and 5.
                    // The same subjectPosition can therefore reach a different subject after
                    // gradePosition changes.
                    case 2: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_yingyu_point_vesion);
                                break;
                        }
                        break;
                    // Index 3 first has a case in this block. Under gradePosition 0 the same index
                    // matches nothing.
                    case 3: /* wuli */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chuer_wuli_point_vesion);
                                break;
                        }
                        break;
                }
                break;
            // Block 2 mixes list lengths. Subjects 0 and 4 have six positions with a before array,
            // while subjects 1, 2 and 3 have five and leave before out. For example, position 3
            // loads chusan_shuxue_before_vesion for subject 0 but chusan_yuwen_zhuanti_vesion for
            // subject 1.
            case 2: /* chusan */
                switch (this.choiceClass.subjectPosition) {
                    case 0: /* shuxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_shuxue_point_vesion);
                                break;
                        }
                        break;
                    // Only five positions here. Position 5 matches no case, so loadVersionArray is
                    // not called for that selection.
                    case 1: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yuwen_down_vesion);
                                break;
                            // Position 3 maps to zhuanti, not before, because this subject has no
                            // before array. Items in this position order have to match what is
                            // loaded here.
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yuwen_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yuwen_point_vesion);
                                break;
                        }
                        break;
                    // Five positions, in the same order as yuwen in this block: all, up, down,
                    // zhuanti, point.
                    case 2: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yingyu_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yingyu_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_yingyu_point_vesion);
                                break;
                        }
                        break;
                    // wuli follows the five-position layout here, while in block 1 it has all six.
                    case 3: /* wuli */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_wuli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_wuli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_wuli_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_wuli_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_wuli_point_vesion);
                                break;
                        }
                        break;
                    // Index 4 first has a case in this block, and it returns to the full
                    // six-position order, before array included.
                    case 4: /* huaxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_down_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_before_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_zhuanti_vesion);
                                break;
                            case 5:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.chusan_huaxue_point_vesion);
                                break;
                        }
                        break;
                }
                break;
            // Block 3 has nine subjects. Subjects 0 to 4 have five positions: all, up, before,
            // zhuanti and point, with no down array. Subjects 5 to 8 have three: all, up and
            // point. As an example, subjectPosition 4 with position 3 loads
            // gaoyi_huaxue_zhuanti_vesion.
            case 3: /* gaoyi */
                switch (this.choiceClass.subjectPosition) {
                    case 0: /* shuxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shuxue_point_vesion);
                                break;
                        }
                        break;
                    // Same five-position order as shuxue in this block.
                    case 1: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yuwen_point_vesion);
                                break;
                        }
                        break;
                    case 2: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_yingyu_point_vesion);
                                break;
                        }
                        break;
                    // In this block wuli is at index 3. In blocks 4 and 5 the same index reaches
                    // yingyu, and wuli moves to index 4.
                    case 3: /* wuli */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_wuli_point_vesion);
                                break;
                        }
                        break;
                    // Five positions here, one fewer than huaxue in block 2, which also has a down
                    // array.
                    case 4: /* huaxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_huaxue_point_vesion);
                                break;
                        }
                        break;
                    // Only three positions, so position 2 already loads the point array, and
                    // positions 3 and above match no case.
                    case 5: /* shengwu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shengwu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shengwu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_shengwu_point_vesion);
                                break;
                        }
                        break;
                    // Three positions, in the same all, up, point order as shengwu.
                    case 6: /* zhengzhi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_zhengzhi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_zhengzhi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_zhengzhi_point_vesion);
                                break;
                        }
                        break;
                    // Three positions here, unlike dili in block 4, which adds a zhuanti array at
                    // position 2.
                    case 7: /* dili */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_dili_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_dili_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_dili_point_vesion);
                                break;
                        }
                        break;
                    // Highest subject index in block 3. A subjectPosition of 9 matches nothing
                    // here, though it does match in blocks 4 and 5.
                    case 8: /* lishi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_lishi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_lishi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoyi_lishi_point_vesion);
                                break;
                        }
                        break;
                }
                break;
            // Block 4 has ten subjects. Index 0 loads shuxueli arrays and index 1 loads shuxuewen
            // arrays, which shifts every later subject up one index compared with block 3.
            // Subjects 0 to 5 have five positions (all, up, before, zhuanti, point), subjects 6, 7
            // and 9 have three, and subject 8 has four. As an example, subjectPosition 2 with
            // position 0 loads gaoer_yuwen_all_vesion here, while the same indices load
            // gaoyi_yingyu_all_vesion in block 3.
            case 4: /* gaoer */
                switch (this.choiceClass.subjectPosition) {
                    case 0: /* shuxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxueli_point_vesion);
                                break;
                        }
                        break;
                    // Has the same five positions as index 0, but loads the shuxuewen arrays.
                    case 1: /* shuxuewen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shuxuewen_point_vesion);
                                break;
                        }
                        break;
                    case 2: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yuwen_point_vesion);
                                break;
                        }
                        break;
                    case 3: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_yingyu_point_vesion);
                                break;
                        }
                        break;
                    // wuli is at index 4 here and in block 5, one higher than in blocks 1 to 3.
                    case 4: /* wuli */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_wuli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_wuli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_wuli_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_wuli_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_wuli_point_vesion);
                                break;
                        }
                        break;
                    case 5: /* huaxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_before_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_zhuanti_vesion);
                                break;
                            case 4:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_huaxue_point_vesion);
                                break;
                        }
                        break;
                    // Three positions here, while shengwu in block 5 has four.
                    case 6: /* shengwu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shengwu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shengwu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_shengwu_point_vesion);
                                break;
                        }
                        break;
                    case 7: /* zhengzhi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_zhengzhi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_zhengzhi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_zhengzhi_point_vesion);
                                break;
                        }
                        break;
                    // Has four positions, the only dili list with a zhuanti array. As a traced
                    // example, gradePosition 4, subjectPosition 8 and position 2 load
                    // gaoer_dili_zhuanti_vesion, and position 3 loads gaoer_dili_point_vesion.
                    case 8: /* dili */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_dili_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_dili_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_dili_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_dili_point_vesion);
                                break;
                        }
                        break;
                    // Three positions. Index 9 exists only in blocks 4 and 5.
                    case 9: /* lishi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_lishi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_lishi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaoer_lishi_point_vesion);
                                break;
                        }
                        break;
                }
                break;
            // Block 5 uses the same ten-subject index layout as block 4. Subjects 0 to 7 have four
            // positions: all, up, zhuanti and point, with neither down nor before. Subjects 8 and
            // 9 have three. As an example, subjectPosition 5 with position 3 loads
            // gaosan_huaxue_point_vesion, while position 4 matches nothing.
            case 5: /* gaosan */
                switch (this.choiceClass.subjectPosition) {
                    case 0: /* shuxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxueli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxueli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxueli_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxueli_point_vesion);
                                break;
                        }
                        break;
                    // Same four-position order as index 0, with shuxuewen arrays.
                    case 1: /* shuxuewen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxuewen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxuewen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxuewen_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shuxuewen_point_vesion);
                                break;
                        }
                        break;
                    case 2: /* yuwen */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yuwen_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yuwen_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yuwen_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yuwen_point_vesion);
                                break;
                        }
                        break;
                    case 3: /* yingyu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yingyu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yingyu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yingyu_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_yingyu_point_vesion);
                                break;
                        }
                        break;
                    // wuli has four positions here, compared with five in block 4.
                    case 4: /* wuli */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_wuli_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_wuli_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_wuli_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_wuli_point_vesion);
                                break;
                        }
                        break;
                    case 5: /* huaxue */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_huaxue_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_huaxue_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_huaxue_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_huaxue_point_vesion);
                                break;
                        }
                        break;
                    // Four positions, one more than shengwu in blocks 3 and 4, so position 2 loads
                    // a zhuanti array rather than point.
                    case 6: /* shengwu */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shengwu_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shengwu_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shengwu_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_shengwu_point_vesion);
                                break;
                        }
                        break;
                    // Four positions, the only zhengzhi list with a zhuanti array.
                    case 7: /* zhengzhi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_zhengzhi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_zhengzhi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_zhengzhi_zhuanti_vesion);
                                break;
                            case 3:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_zhengzhi_point_vesion);
                                break;
                        }
                        break;
                    // Back to three positions, so position 3 loads nothing for dili in this block.
                    case 8: /* dili */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_dili_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_dili_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_dili_point_vesion);
                                break;
                        }
                        break;
                    // Last subject case in the whole dispatch, with three positions.
                    case 9: /* lishi */
                        switch (position) {
                            case 0:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_lishi_all_vesion);
                                break;
                            case 1:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_lishi_up_vesion);
                                break;
                            case 2:
                                Choice_Class.loadVersionArray(this.choiceClass, this.choiceClass.subversionSpinner, com.caltelor.appclient.R.array.gaosan_lishi_point_vesion);
                                break;
                        }
                        break;
                }
                // Ends the last block. A gradePosition below 0 or above 5 matches no outer case,
                // so no array id is chosen at all.
                break;
        }
        // Runs after the switch whether or not any case matched, so sp4 gets a listener on every
        // course type selection. A new ChoiceClassVersionListener is built each time around the
        // same Choice_Class, and because a view keeps only one such listener, it replaces the one
        // attached by the previous call. Attaching it after the loadVersionArray call means the
        // handler is set only once this call has finished with sp4.
        this.choiceClass.subversionSpinner.setOnItemSelectedListener(new ChoiceClassVersionListener(this.choiceClass));
    }

    /**
     * Nothing is reset when the selection disappears. courseTypePosition, the course type fields
     * and the contents of sp4 keep their last values.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
