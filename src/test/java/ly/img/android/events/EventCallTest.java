/*
 * Checks that the COLOR event caller walks a list receiver. It delivers each element, in order, to
 * the receiver's event method, and calls nothing on an empty list.
 */
package ly.img.android.events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventCallTest {

    /**
     * The receiver is itself the list that is walked and also the listener that is called back.
     */
    static class Receiver extends ArrayList<Object> implements $EventCall_BrushLayerSettings_COLOR<Object> {
        /**
         * Kept apart from the list contents, so that delivered values don't mix with the elements
         * being walked.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        public void $callEvent_BrushLayerSettings_COLOR(Object value) {
            received.add(value);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachElementOfTheReceiverGetsTheEventInOrder() {
        Receiver receiver = new Receiver();
        receiver.addAll(Arrays.asList("red", "green", "blue"));
        // Three elements give three calls, in list order.
        $EventCall_BrushLayerSettings_COLOR.CALL_INTERFACE.call(receiver);
        assertEquals(Arrays.asList("red", "green", "blue"), receiver.received);

        Receiver empty = new Receiver();
        // An empty receiver gets no call.
        $EventCall_BrushLayerSettings_COLOR.CALL_INTERFACE.call(empty);
        assertEquals(0, empty.received.size());
    }
}
