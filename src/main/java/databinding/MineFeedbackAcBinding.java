/*
 * Holds the views of the feedback layout for a subclass that looks them up: the next action, the
 * description field and its counter, the question-type row and label, the photo list, and the
 * scrolling root. The constructor forwards the component, root and field count to ViewDataBinding
 * and stores each view in its field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base of the feedback screen (mine_feedback_ac). FeedbackBinding fills it from its
 * slots; the root NestedScrollView is rootLayout.
 */
public abstract class MineFeedbackAcBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView btnNext;
    public final EditText etDescription;
    public final LinearLayout llQuestionType;
    public final RecyclerView rvPhotos;
    /**
     * The scrolling root arrives as its own argument, apart from the root View passed to the base
     * class.
     */
    public final NestedScrollView rootLayout;
    public final TextView tvDescriptionCount;
    public final AppCompatTextView tvQuestionType;

    /**
     * btnNext and tvQuestionType share a type, so swapping them compiles but binds the wrong
     * views.
     */
    public MineFeedbackAcBinding(Object dataBindingComponent, View root, int localFieldCount,
          AppCompatTextView btnNext, EditText etDescription, LinearLayout llQuestionType,
          RecyclerView rvPhotos, NestedScrollView rootLayout, TextView tvDescriptionCount,
          AppCompatTextView tvQuestionType) {
        super(dataBindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.etDescription = etDescription;
        this.llQuestionType = llQuestionType;
        this.rvPhotos = rvPhotos;
        this.rootLayout = rootLayout;
        this.tvDescriptionCount = tvDescriptionCount;
        this.tvQuestionType = tvQuestionType;
    }

}
