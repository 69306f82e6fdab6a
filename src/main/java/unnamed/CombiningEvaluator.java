/*
 * Combines jsoup selector evaluators: And matches an element only when every child evaluator
 * matches, and Or when at least one does. Both walk the children list up to the cached size count,
 * which updateSize must refresh after the list changes.
 */
package unnamed;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class CombiningEvaluator extends Evaluator {
  public final ArrayList<Evaluator> children = new ArrayList<>();
  /**
   * Caches children.size(); matches and last read this, so children added straight to the public
   * list are ignored until updateSize runs.
   */
  public int size = 0;

  public CombiningEvaluator() {
  }

  public CombiningEvaluator(Collection<Evaluator> children) {
    this();
    this.children.addAll(children);
    updateSize();
  }

  /**
   * Needs at least one child, since with size 0 the index is -1 and ArrayList.set throws
   * IndexOutOfBoundsException; the count does not change, so size needs no refresh.
   */
  public void replaceLast(Evaluator e) {
    this.children.set(this.size - 1, e);
  }

  public Evaluator last() {
    return size > 0 ? children.get(size - 1) : null;
  }

  public void updateSize() {
    this.size = this.children.size();
  }

  public static final class And extends CombiningEvaluator {
    public And(Collection<Evaluator> evaluators) {
      super(evaluators);
    }

    public And(Evaluator... evaluators) {
      this(Arrays.asList(evaluators));
    }

    @Override
    public boolean matches(Element root, Element node) {
      // With no children the loop never runs, so an empty And matches every element.
      for (int i = 0; i < size; i++) {
        if (!children.get(i).matches(root, node)) {
          return false;
        }
      }
      return true;
    }

    @Override
    public String toString() {
      return StringUtil.join(children, " ");
    }
  }

  public static final class Or extends CombiningEvaluator {
    public Or(Collection<Evaluator> evaluators) {
      if (size > 1)
        children.add(new And(evaluators));
      else // 0 or 1
        children.addAll(evaluators);
      updateSize();
    }

    public Or(Evaluator... evaluators) {
      this(Arrays.asList(evaluators));
    }

    public Or() {
    }

    public void add(Evaluator e) {
      children.add(e);
      updateSize();
    }

    @Override
    public boolean matches(Element root, Element node) {
      // With no children an empty Or matches nothing.
      for (int i = 0; i < size; i++) {
        if (children.get(i).matches(root, node))
          return true;
      }
      return false;
    }

    @Override
    public String toString() {
      return StringUtil.join(children, ", ");
    }
  }
}
