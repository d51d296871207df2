package ly.img.android.events;

import java.util.Iterator;

import ly.img.android.sdk.models.EventCall;

/**
 * The receiver is also an Iterable. Dispatch hands each element to the event method, in iteration
 * order.
 */
public interface $EventCall_CameraSettings_STATE_REVERTED_MainThread<T> extends  Iterable<Object> {
  /**
   * Static EventCall that passes every element of the given object to its event method.
   */
  EventCall CALL_INTERFACE = new EventCall<$EventCall_CameraSettings_STATE_REVERTED_MainThread<Object> >() {
    @Override
    public void call($EventCall_CameraSettings_STATE_REVERTED_MainThread<Object> list) {
      Iterable<Object> objectList = list;
      Iterator<Object> iterator = objectList.iterator();
      while (iterator.hasNext()) {
        Object obj = iterator.next();
        list.$callEvent_CameraSettings_STATE_REVERTED_MainThread(obj);
      }
    }
  };

  /**
   * Receives one element of this iterable when the event is dispatched.
   *
   * @param value the element
   */
  void $callEvent_CameraSettings_STATE_REVERTED_MainThread(T value);

}
