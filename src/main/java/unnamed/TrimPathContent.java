/*
 * Turns a trim-path shape's start, end and offset into three animations that are registered with
 * the host, and relays their changes. The constructor creates each animation, hands it to the host
 * and subscribes itself to it. When any of the three changes, onValueChanged forwards the call to
 * every listener added through addUpdateListener, in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements ContentNode, Animation2.UpdateListener {

    public final boolean hidden;
    public final String name;
    public final ShapeTrimPath.Type type;
    public final Animation2<?, Float> start;
    public final Animation2<?, Float> end;
    public final Animation2<?, Float> offset;
    public final List<Animation2.UpdateListener> listeners = new ArrayList<>();



    public TrimPathContent(AnimationHost AnimationHost, ShapeTrimPath shapeTrimPath){
        this.name = shapeTrimPath.getName();
        this.hidden = shapeTrimPath.isHidden();
        this.type = shapeTrimPath.getType();
        this.start = shapeTrimPath.getStart().createAnimation();
        this.end = shapeTrimPath.getEnd().createAnimation();
        this.offset = shapeTrimPath.getOffset().createAnimation();
        // Each animation is both registered with the host and subscribed to. Without the
        // subscription, a change would never reach this node's listeners.
        AnimationHost.addAnimation(start);
        AnimationHost.addAnimation(end);
        AnimationHost.addAnimation(offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    public void addUpdateListener(Animation2.UpdateListener listener){
        listeners.add(listener);
    }


    @Override
    public void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {}

    @Override
    public String getName(){
        return this.name;
    }

    public Animation2<?, Float> getStart(){
        return start;
    }

    public Animation2<?, Float> getEnd(){
        return end;
    }

    public Animation2<?, Float> getOffset(){
        return offset;
    }

    public ShapeTrimPath.Type getType(){
        return type;
    }

    public boolean isHidden(){
        return hidden;
    }

    @Override
    public void onValueChanged() {
        // The size is read on every pass, so a listener added during dispatch is also called in
        // this same round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
