/*
 * View binding for a layout with two buttons, two groups, two labels and four text views under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes it to bind,
 * which looks up the ten children by id one after another. If all are found, bind returns a
 * binding with every field set; otherwise it throws a NullPointerException naming the first id it
 * could not find. The fields are final, so a binding keeps referring to the same views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

public final class QnaQuestionAnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ButtonComponent bcDelete;

    @NonNull
    public final ButtonComponent bcModify;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views can be shown or hidden together.
     */
    @NonNull
    public final Group gAnswer;

    /**
     * A second Group, separate from gAnswer, so its referenced views can be toggled on their own.
     */
    @NonNull
    public final Group gEdit;

    @NonNull
    public final LabelComponent lcAnswer;

    @NonNull
    public final LabelComponent lcQuestion;

    @NonNull
    public final AppCompatTextView tvAnswerContent;

    @NonNull
    public final AppCompatTextView tvAnswerDate;

    @NonNull
    public final AppCompatTextView tvQuestionContent;

    @NonNull
    public final AppCompatTextView tvQuestionTitle;

    /**
     * Takes views already found by bind; nothing here checks them for null.
     */
    public QnaQuestionAnswerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ButtonComponent bcDelete,
            @NonNull ButtonComponent bcModify,
            @NonNull Group gAnswer,
            @NonNull Group gEdit,
            @NonNull LabelComponent lcAnswer,
            @NonNull LabelComponent lcQuestion,
            @NonNull AppCompatTextView tvAnswerContent,
            @NonNull AppCompatTextView tvAnswerDate,
            @NonNull AppCompatTextView tvQuestionContent,
            @NonNull AppCompatTextView tvQuestionTitle) {
        this.root = root;
        this.bcDelete = bcDelete;
        this.bcModify = bcModify;
        this.gAnswer = gAnswer;
        this.gEdit = gEdit;
        this.lcAnswer = lcAnswer;
        this.lcQuestion = lcQuestion;
        this.tvAnswerContent = tvAnswerContent;
        this.tvAnswerDate = tvAnswerDate;
        this.tvQuestionContent = tvQuestionContent;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QnaQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QnaQuestionAnswerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view by hand below, so a null parent is allowed
        // only when attachToParent is false. With a null parent, no layout params from a parent
        // are applied to the root.
        View root = inflater.inflate(LayoutIds.pd_layout_qna_question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QnaQuestionAnswerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after any break it still names the view that was
        // missing.
        int id;
        missingId:
        {
            id = ViewIds.bcDelete;
            ButtonComponent bcDelete = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing view. For example, if bcModify is absent, the error names
            // bcModify, and gAnswer and the ids after it are never looked up.
            if (bcDelete == null) {
                break missingId;
            }
            id = ViewIds.bcModify;
            ButtonComponent bcModify = ViewBindings.findChildViewById(rootView, id);
            if (bcModify == null) {
                break missingId;
            }
            id = ViewIds.gAnswer;
            Group gAnswer = ViewBindings.findChildViewById(rootView, id);
            if (gAnswer == null) {
                break missingId;
            }
            id = ViewIds.gEdit;
            Group gEdit = ViewBindings.findChildViewById(rootView, id);
            if (gEdit == null) {
                break missingId;
            }
            id = ViewIds.lcAnswer;
            LabelComponent lcAnswer = ViewBindings.findChildViewById(rootView, id);
            if (lcAnswer == null) {
                break missingId;
            }
            id = ViewIds.lcQuestion;
            LabelComponent lcQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lcQuestion == null) {
                break missingId;
            }
            id = ViewIds.tvAnswerContent;
            AppCompatTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerContent == null) {
                break missingId;
            }
            id = ViewIds.tvAnswerDate;
            AppCompatTextView tvAnswerDate = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerDate == null) {
                break missingId;
            }
            id = ViewIds.tvQuestionContent;
            AppCompatTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionContent == null) {
                break missingId;
            }
            id = ViewIds.tvQuestionTitle;
            AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            // Only this last lookup inverts the test, so the success path builds the binding
            // inside the block.
            if (tvQuestionTitle != null) {
                // rootView itself becomes the root field, cast to ConstraintLayout.
                return new QnaQuestionAnswerBinding((ConstraintLayout) rootView, bcDelete, bcModify,
                        gAnswer, gEdit, lcAnswer, lcQuestion, tvAnswerContent, tvAnswerDate,
                        tvQuestionContent, tvQuestionTitle);
            }
        }
        // Reached only after a break; the resource name makes the message readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
