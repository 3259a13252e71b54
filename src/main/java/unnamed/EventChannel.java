package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;

/** A kotlinx Channel of events, sent to in the compiled form (continuation first) the decompiled code calls. */
public final class EventChannel {
    public final Channel<Object> channel;

    public EventChannel(Channel<Object> channel) {
        this.channel = channel;
    }

    public Object send(Continuation continuation, Object event) {
        return channel.send(event, continuation);
    }

    public boolean send(Object event) {
        return channel.offer(event);
    }
}
