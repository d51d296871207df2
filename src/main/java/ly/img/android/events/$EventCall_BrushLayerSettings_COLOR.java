package ly.img.android.events;

import java.util.Iterator;

import ly.img.android.sdk.models.EventCall;

/**
 * The receiver is also an Iterable. Dispatch hands each of its elements to the event method, in
 * iteration order.
 */
public interface $EventCall_BrushLayerSettings_COLOR<T> extends  Iterable<Object> {
  /**
   * Static EventCall that passes every element of the given object to its event method.
   */
  EventCall CALL_INTERFACE = new EventCall<$EventCall_BrushLayerSettings_COLOR<Object> >() {
    @Override
    public void call($EventCall_BrushLayerSettings_COLOR<Object> list) {
      Iterable<Object> objectList = list;
      Iterator<Object> iterator = objectList.iterator();
      // An empty iterable produces no call.
      while (iterator.hasNext()) {
        Object obj = iterator.next();
        list.$callEvent_BrushLayerSettings_COLOR(obj);
      }
    }
  };

  /**
   * Receives one element of this iterable when the event is dispatched.
   *
   * @param value the element
   */
  void $callEvent_BrushLayerSettings_COLOR(T value);

}
