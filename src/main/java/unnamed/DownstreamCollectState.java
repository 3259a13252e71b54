package unnamed;

import kotlin.coroutines.Continuation;

/** The state of MultiFlowCollector.n label 5 across a suspension: k the result, l the step, m the downstream collector. */
public final class DownstreamCollectState extends StateContinuation {
	public Object k;
	public int l;
	public EmitCollector m;
	private final MultiFlowCollector collector;

	public DownstreamCollectState(MultiFlowCollector collector, Continuation completion) {
		super(completion);
		this.collector = collector;
	}

	@Override
	public Object s(Object result) {
		k = result;
		l |= Integer.MIN_VALUE;
		return collector.n(null, this);
	}
}
