package unnamed;

import kotlin.coroutines.Continuation;

/** The state of MultiFlowCollector.n across a suspension (labels 0 and 4): k the collector, l the value, m the result, o the step. */
public final class CollectState extends StateContinuation {
	public MultiFlowCollector k;
	public Object l;
	public Object m;
	public int o;
	private final MultiFlowCollector collector;

	public CollectState(MultiFlowCollector collector, Continuation completion) {
		super(completion);
		this.collector = collector;
	}

	@Override
	public Object s(Object result) {
		m = result;
		o |= Integer.MIN_VALUE;
		return collector.n(null, this);
	}
}
