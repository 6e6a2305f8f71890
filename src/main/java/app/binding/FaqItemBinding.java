/*
 * Binds one FAQ entry made of a question text, an answer text inside its own container, and a
 * bottom line view. bind looks up the four children. It also keeps the root a second time as the
 * layout field, so rootView and layout refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tr.com.opet.otobilim.R;

public final class FaqItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerAnswer;

  public final AppCompatTextView tvAnswer;

  public final AppCompatTextView tvQuestion;

  public final View viewBottomLine;

  /**
   * This is the same object that getRoot returns. bind sets it from a cast of the root, not from
   * an id lookup.
   */
  public final ConstraintLayout layout;

  private FaqItemBinding(ConstraintLayout rootView,
      ConstraintLayout containerAnswer, AppCompatTextView tvAnswer,
      AppCompatTextView tvQuestion, View viewBottomLine, ConstraintLayout layout) {
    this.rootView = rootView;
    this.containerAnswer = containerAnswer;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.viewBottomLine = viewBottomLine;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore throws
      // ClassCastException before any missing id could be reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.container_answer;
      ConstraintLayout containerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (containerAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // viewBottomLine is typed as plain View, so a widget of any type with this id is accepted.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // rootView is cast again here, and this cast cannot fail because the same cast already
      // succeeded at the top of the block.
      return new FaqItemBinding((ConstraintLayout) rootView, containerAnswer, tvAnswer, tvQuestion,
          viewBottomLine, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
