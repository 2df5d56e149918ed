/*
 * Formats a code typed into an EditText by keeping two spaces after each character, so the text
 * lines up with the slots VisitCodeEditText draws, and strips trailing separators on deletion.
 * onTextChanged compares the new length with previousText to decide whether the change was a
 * deletion, then picks a rebuilt string by exact length. setTextAndMoveCursor writes it back,
 * which runs onTextChanged again; that nested call normally matches no length and stores the
 * finished text in previousText for the next comparison.
 */
package cn.cyrivo.ancientart_android.ui.widget.lineEditText;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class VisitCodeTextWatcher implements TextWatcher {

    //记录EditText显示的上一条数据
    private String previousText;
    //控制数据是否是删除的
    private boolean deleting;

    private EditText editText;
    public static final String SEPARATOR = "  ";

    public VisitCodeTextWatcher(EditText editText){
        this.editText=editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text  = s.toString();

        // Text shorter than last time counts as a deletion; the first change, with previousText
        // still null, counts as typing.
        if (previousText != null && previousText.length() > text.length()) {
            deleting = true;
        } else {
            deleting = false;
        }
        if (!deleting) {
            // Lengths 1, 4, 7 and so on up to 28 mean a character was just typed after complete
            // groups, so a separator is appended: "1" becomes "1  " and "1  2" becomes "1  2  ".
            if (text.length() == 1) {
                text =  s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 2) {
                String oldS1 = text.substring(0, 1);
                String oldS2 = text.substring(1);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 4) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 5) {
                String oldS1 = text.substring(0, 4);
                String oldS2 = text.substring(4);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 7) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
            } else if (text.length() == 8) {
                String oldS1 = text.substring(0, 7);
                String oldS2 = text.substring(7);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 10) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 11) {
                String oldS1 = text.substring(0, 10);
                String oldS2 = text.substring(10);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 13) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 14) {
                String oldS1 = text.substring(0, 13);
                String oldS2 = text.substring(13);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 16) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 17) {
                String oldS1 = text.substring(0, 16);
                String oldS2 = text.substring(16);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 19) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 20) {
                String oldS1 = text.substring(0, 19);
                String oldS2 = text.substring(19);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 22) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 23) {
                String oldS1 = text.substring(0, 22);
                String oldS2 = text.substring(22);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 25) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 26) {
                String oldS1 = text.substring(0, 25);
                String oldS2 = text.substring(25);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }else if (text.length() == 28) {
                text = s + SEPARATOR;
                setTextAndMoveCursor(text);
                return;
            } else if (text.length() == 29) {
                String oldS1 = text.substring(0, 28);
                String oldS2 = text.substring(28);

                text = oldS1+SEPARATOR + oldS2;
                setTextAndMoveCursor(text);
                return;
            }

        }else{
            // On deletion, lengths 2 to 30 that fall inside a group cut back to that group's
            // character without its separator, so each backspace from "1  2  " leaves 5, cut to "1
            // 2", then 3, cut to "1", then empty.
            if(text.length()==30||text.length()==29){
                text=text.substring(0,28);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==27||text.length()==26){
                text=text.substring(0,25);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==24||text.length()==23){
                text=text.substring(0,22);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==21||text.length()==20){
                text=text.substring(0,19);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==18||text.length()==17){
                text=text.substring(0,16);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==15||text.length()==14){
                text=text.substring(0,13);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==12||text.length()==11){
                text=text.substring(0,10);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==9||text.length()==8){
                text=text.substring(0,7);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==6||text.length()==5){
                text=text.substring(0,4);
                setTextAndMoveCursor(text);
                return;
            }else if(text.length()==3||text.length()==2){
                text=text.substring(0,1);
                setTextAndMoveCursor(text);
                return;
            }
        }
        // Reached when no length matched, e.g. 31 once an eleventh character follows ten full
        // groups, or in the nested call after a rebuild; the text stays as it is and becomes the
        // base for the next comparison.
        previousText = editText.getText().toString();
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setTextAndMoveCursor(String content) {
        // Skips empty content; otherwise writes it and puts the cursor at the end, so the next
        // character lands after the new separator.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(editText.getText().length());
        }
    }

}
