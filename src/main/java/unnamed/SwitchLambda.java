/*
 * Packs many unrelated zero-argument callbacks into one class. Kind picks the branch in invoke,
 * and target and payload are cast to whatever that branch expects, so a kind must be built with
 * objects of the matching types or the cast fails. Branches cover key dispatch, scroll and
 * accessibility updates, text field value and action handling, semantics collection over a node
 * chain, lookahead placement, sheet launching, a datastore path, hash-slot iteration, and
 * selection handle positions. Most branches return Unit.INSTANCE; some return Boolean.TRUE, a
 * File, a rect or null, a scope or a packed offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import java.io.File;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchLambda extends Lambda<Object> implements Function0<Object> {

	// Packed offset whose both halves hold a NaN float
	private static final long UNSPECIFIED = 9205357640488583168L;

	/**
	 * Branch selector for invoke; values above 19 all reach the default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object payload;

	public SwitchLambda(int kind, Object target, Object payload) {
		super(0);
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public Object invoke() {
		switch (this.kind) {
		case 0: return OwnerView.dispatchKey((OwnerView) this.target, (KeyEvent) this.payload);
		case 1: {
			// Reports scroll changes of an observed node
			SelectionState state = (SelectionState) this.payload;
			// Each scroll delta is the current range value minus the last recorded one, and a
			// missing range or missing previous value counts as 0: old 10 and now 25 give 15.
			ScrollObservation selectable = (ScrollObservation) this.target;
			AxisRange lastPositionInParent = selectable.horizontalRange;
			AxisRange lastLocalPosition = selectable.verticalRange;
			Float oldFirstPosition = selectable.oldHorizontal;
			Float oldLastPosition = selectable.oldVertical;
			float startHandlePosition = lastPositionInParent == null || oldFirstPosition == null ? 0.0F : ((Number) lastPositionInParent.value.invoke()).floatValue() - oldFirstPosition.floatValue();
			float endHandlePosition = lastLocalPosition == null || oldLastPosition == null ? 0.0F : ((Number) lastLocalPosition.value.invoke()).floatValue() - oldLastPosition.floatValue();
			if (startHandlePosition != 0.0F || endHandlePosition != 0.0F) {
				// The semantics id is looked up before the view is invalidated, and the ranges are
				// later stored under that id.
				int previousSelectedSemanticsNodeId = state.semanticsIdOf(selectable.nodeId);
				NodeEntry selectableSemanticsNode = (NodeEntry) state.nodeMap().get(state.focusedId);
				if (selectableSemanticsNode != null) {
					// Refreshes the screen bounds of the focused node's accessibility info; an
					// IllegalStateException while doing so is ignored and the rest still runs.
					try {
						NodeInfo accessibilityInfo = state.focusedInfo;
						if (accessibilityInfo != null) {
							Rect bounds = state.screenBounds(selectableSemanticsNode);
							accessibilityInfo.info.setBoundsInScreen(bounds);
						}
					} catch (IllegalStateException unused) {
					}
				}
				state.view.invalidate();
				NodeEntry newSelectedSemanticsNode = (NodeEntry) state.nodeMap().get(previousSelectedSemanticsNodeId);
				if (newSelectedSemanticsNode != null) {
					SemanticsItem config = newSelectedSemanticsNode.node;
					if (config != null) {
						TreeNode textLayoutResult = config.owner;
						if (textLayoutResult != null) {
							if (lastPositionInParent != null) {
								state.horizontalRanges.put(previousSelectedSemanticsNodeId, lastPositionInParent);
							}
							if (lastLocalPosition != null) {
								state.verticalRanges.put(previousSelectedSemanticsNodeId, lastLocalPosition);
							}
							state.notifyTreeChanged(textLayoutResult);
						}
					}
				}
			}
			// Runs whether or not anything moved, so the next call measures its delta from the
			// present values.
			if (lastPositionInParent != null) {
				selectable.oldHorizontal = (Float) lastPositionInParent.value.invoke();
			}
			if (lastLocalPosition != null) {
				selectable.oldVertical = (Float) lastLocalPosition.value.invoke();
			}
			return Unit.INSTANCE;
		}
		case 2: {
			((ValueSink) this.target).accept(this.payload);
			return Unit.INSTANCE;
		}
		case 3: {
			TextFieldValueState oldValue = (TextFieldValueState) this.target;
			long sourceSelectionLayout = oldValue.selection;
			MutableValue newValueMutable = (MutableValue) this.payload;
			// Puts the old value back only when selection or composition differ from the stored
			// one; when both match, the stored value is left as it is.
			if (!TextRanges.equal(sourceSelectionLayout, ((TextFieldValueState) newValueMutable.getValue()).selection) || !NullSafeObjects.areEqual(oldValue.composition, ((TextFieldValueState) newValueMutable.getValue()).composition)) {
				newValueMutable.setValue(oldValue);
			}
			return Unit.INSTANCE;
		}
		case 4: {
			((ListenerHost) this.target).listeners.dispatch((HostEvent) this.payload);
			return Unit.INSTANCE;
		}
		case 5: {
			// Sends the payload's code as an action event and reports the event as handled with
			// TRUE.
			EventChannel relativePosition = ((FieldState) this.target).actionEvents;
			int oldScrollY = ((ActionSource) this.payload).code;
			relativePosition.send(new ActionEvent(oldScrollY));
			return Boolean.TRUE;
		}
		case 6: {
			FieldState parent = (FieldState) this.target;
			Action defaultScroll = (Action) this.payload;
			// An inactive field runs the given action; an active one shows its input session if it
			// has one. Both paths return TRUE.
			if (!parent.isActive()) {
				defaultScroll.run();
			} else {
				InputHandle animateScroll = parent.session;
				if (animateScroll != null) {
					((InputSession) animateScroll).show();
				}
			}
			return Boolean.TRUE;
		}
		case 7: {
			((StateController) this.target).apply((StateKey) this.payload, false);
			return Unit.INSTANCE;
		}
		case 8: {
			((ValueRef) this.target).value = ((ValueFactory) this.payload).create();
			return Unit.INSTANCE;
		}
		case 9: {
			((ValueRef) this.target).value = Lookups.read((CompositionLocalConsumerModifierNode) this.payload, LookupKeys.PRIMARY);
			return Unit.INSTANCE;
		}
		case 10: {
			// Collects the semantics of the chained nodes into the holder
			TreeNode adapt = (TreeNode) this.target;
			ValueRef current_ = (ValueRef) this.payload;
			// The walk runs only when bit 8 is set in the head node's aggregateKinds.
			if ((((ChainNode) adapt.nodeChain.head).aggregateKinds & 8) != 0) {
				// Nodes are visited from the tail through child links, skipping those without bit
				// 8.
				for (ChainNode adaptStart = (TailNode) adapt.nodeChain.tail; adaptStart != null; adaptStart = adaptStart.child) {
					if ((adaptStart.kinds & 8) == 0) {
						continue;
					}
					ChainNode current = adaptStart;
					NodeStack stack = null;
					while (current != null) {
						if (current instanceof SemanticsSource) {
							SemanticsSource semantics = (SemanticsSource) current;
							// A node that clears descendant semantics starts a fresh config in the
							// holder, so anything collected before it is dropped.
							if (semantics.clearsSemantics()) {
								SemanticsConfig inferredSemantics = new SemanticsConfig();
								current_.value = inferredSemantics;
								inferredSemantics.clearing = true;
							}
							if (semantics.mergesDescendants()) {
								((SemanticsConfig) current_.value).merging = true;
							}
							semantics.applyTo((SemanticsConfig) current_.value);
						} else if ((current.kinds & 8) != 0 && current instanceof DelegatingNode) {
							// A delegating node is expanded depth first: with one matching
							// delegate the walk moves straight to it; with several, every matching
							// delegate goes on a stack created on demand with room for 16.
							ChainNode delegate = ((DelegatingNode) current).firstDelegate;
							int count = 0;
							while (delegate != null) {
								if ((delegate.kinds & 8) != 0) {
									count++;
									if (count == 1) {
										current = delegate;
									} else {
										if (stack == null) {
											stack = new NodeStack(new ChainNode[16]);
										}
										if (current != null) {
											stack.push(current);
											current = null;
										}
										stack.push(delegate);
									}
								}
								delegate = delegate.next;
							}
							if (count == 1) {
								continue;
							}
						}
						// With zero or several matches, or after a semantics source, the next node
						// comes from the stack through ImageOps.popOrNull, and a null result ends
						// this node's walk.
						current = ImageOps.popOrNull(stack);
					}
				}
			}
			return Unit.INSTANCE;
		}
		case 11: {
			PassDelegate lookaheadPassDelegate = (PassDelegate) this.target;
			LookaheadPart lookaheadNodeCoordinator = lookaheadPassDelegate.coordinator().lookahead;
			PlaceScope scopeOfCoordinator = null;
			if (lookaheadNodeCoordinator != null) {
				scopeOfCoordinator = lookaheadNodeCoordinator.placementScope;
			}
			// The lookahead coordinator's placement scope is preferred; without one the owner
			// view's scope is used.
			PlaceScope placementScope = scopeOfCoordinator != null ? scopeOfCoordinator : ((OwnerView) Owners.requireOwner(lookaheadPassDelegate.layoutNode)).getPlacementScope();
			MeasurePass outer = (MeasurePass) this.payload;
			Function1 layerBlock = outer.layerBlock;
			GraphicsLayerRef graphicsLayer = outer.graphicsLayer;
			// A graphics layer takes precedence over a layer block. Every path places at the last
			// position plus the apparent offset with the last z-index, and with neither the block
			// passed is null.
			if (graphicsLayer != null) {
				Coordinates placeable = lookaheadPassDelegate.coordinator();
				long position = outer.lastPosition;
				float zIndex = outer.lastZIndex;
				placementScope.getClass();
				PlaceScope.prepare(placementScope, placeable);
				placeable.placeWithLayer(IntOffsets.plus(position, placeable.apparentOffset), zIndex, graphicsLayer);
			} else {
				if (layerBlock == null) {
					PlaceableBase placeable = lookaheadPassDelegate.coordinator();
					long position = outer.lastPosition;
					float zIndex = outer.lastZIndex;
					placementScope.getClass();
					PlaceScope.prepare(placementScope, placeable);
					placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), zIndex, null);
				} else {
					PlaceableBase placeable = lookaheadPassDelegate.coordinator();
					long position = outer.lastPosition;
					float zIndex = outer.lastZIndex;
					placementScope.getClass();
					PlaceScope.prepare(placementScope, placeable);
					placeable.placeAt(IntOffsets.plus(position, placeable.apparentOffset), zIndex, layerBlock);
				}
			}
			return Unit.INSTANCE;
		}
		case 12: {
			Lazy state = (Lazy) this.target;
			// Reading the lazy value here creates the item source on first use.
			ItemSource nodeState = (ItemSource) state.getValue();
			ComposeScope observationScope = (ComposeScope) this.payload;
			final ObserverRegistry globalSnapshotObserver = (ObserverRegistry) observationScope.host.registryState.getValue();
			ObservedAction observer = new ObservedAction(globalSnapshotObserver, nodeState);
			return new ObservedScope(observationScope, nodeState, observer);
		}
		case 13: {
			Function1 callback = ((LayerNode) this.target).parentLink.callback();
			// Nothing is reported when the parent link has no callback.
			if (callback != null) {
				LookaheadPart wrapped = (LookaheadPart) this.payload;
				callback.invoke(new CoordinatorHandle(wrapped));
			}
			return Unit.INSTANCE;
		}
		case 14: {
			SheetState object = (SheetState) this.target;
			// The launch happens only when the sheet has a partially expanded state, yet TRUE is
			// returned either way.
			if ((Boolean) object.getHasPartiallyExpandedState()) {
				CommonOps.launch((TaskScope) this.payload, null, new SheetTask(object, null, 5), 3);
			}
			return Boolean.TRUE;
		}
		case 15: {
			// Location of the settings data store file
			Context context = (Context) this.target;
			((SettingsStore) this.payload).getClass();
			// The result is the files directory plus datastore/settings.preferences_pb; the
			// payload is only null-checked.
			String datastoreName = "settings".concat(".preferences_pb");
			File parent = context.getApplicationContext().getFilesDir();
			return new File(parent, "datastore/".concat(datastoreName));
		}
		case 16: {
			// Visits every occupied slot, eight metadata bytes per group
			HashSlots object = (HashSlots) this.target;
			ValueHandler action = (ValueHandler) this.payload;
			Object[] keys = object.elements;
			long[] map = object.metadata;
			// Metadata arrays with fewer than two longs have nothing to visit.
			int limit = map.length - 2;
			if (limit < 0) {
				return Unit.INSTANCE;
			}
			int i = 0;
			while (true) {
				long slot = map[i];
				// Groups that fail the mask test are passed over without reading their bytes;
				// inside a scanned group a byte value below 128 marks an occupied slot, whose key
				// sits at index i * 8 + position.
				if (((~slot << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
					// Gives 8 for every group before limit and 7 for the group at limit: with
					// limit 3, i = 2 gives ~(-1) >>> 31 = 0, and i = 3 gives ~0 >>> 31 = 1.
					int occupiedCount = 8 - (~(i - limit) >>> 31);
					for (int position = 0; position < occupiedCount; position++) {
						if (((slot & 255) < 128)) {
							action.handle(keys[(i << 3) + position]);
						}
						slot >>= 8;
					}
					// A short scan means the last group was reached, so the loop ends there.
					if (occupiedCount != 8) {
						return Unit.INSTANCE;
					}
				}
				if (i == limit) {
					return Unit.INSTANCE;
				}
				i++;
			}
		}
		case 17: {
			FloatRect autoSize = (FloatRect) this.target;
			Object result = null;
			// A given rect is returned as is; otherwise the result is a rect at the origin with
			// the measured size, or null when the coordinates' tail is not attached.
			if (autoSize == null) {
				Coordinates placeable = (Coordinates) this.payload;
				if (!placeable.tail().isAttached) {
					placeable = null;
				}
				if (placeable != null) {
					result = RectMath.fromOffsetAndSize(0L, CommonOps.toSize(placeable.measuredSize));
				}
			} else {
				result = autoSize;
			}
			return result;
		}
		case 18: {
			TextSelectionState finder = (TextSelectionState) this.target;
			MutableValue mutablePosition = (MutableValue) this.payload;
			long relativePosition = ((PackedSize) mutablePosition.getValue()).packed;
			SelectionRange teInfo = finder.currentSelection();
			// Stays unspecified when there is no current selection or the handle kind is null.
			long adjustedCoordinates = UNSPECIFIED;
			if (teInfo != null) {
				HandleKind mumbo = finder.handleKind();
				int i;
				if (mumbo == null) {
					i = -1;
				} else {
					i = SelectionHandleMapping.$SwitchMap$unnamed$j31[mumbo.ordinal()];
				}
				if (i != -1) {
					// Mapping 1 anchors on the selection start and 2 on its end; 3 means a cursor,
					// which this container rejects.
					if (i == 1) {
						adjustedCoordinates = PdfUiUtils.nearestLineOffset(finder, relativePosition, teInfo.start);
					} else if (i == 2) {
						adjustedCoordinates = PdfUiUtils.nearestLineOffset(finder, relativePosition, teInfo.end);
					} else if (i == 3) {
						BranchFailures.fail("SelectionContainer does not support cursor");
						return null;
					} else {
						BranchFailures.noWhenBranchMatched();
						return null;
					}
				}
			}
			return new PackedOffset(adjustedCoordinates);
		}
		case 19: {
			TargetValue object = (TargetValue) this.target;
			TransitionState action = (TransitionState) this.payload;
			var prevValue = action.current;
			// When the target equals the current value nothing happens; otherwise every observer
			// gets a ValueUpdate and a running animation's end handler is called with null.
			if (!NullSafeObjects.areEqual(object, prevValue)) {
				ListOps.applyAll(action.observers, new ValueUpdate(object, 1));
				RunningAnimation animation = action.animation;
				if (animation != null) {
					ValueHandler onEnd = animation.onEnd;
					if (onEnd != null) {
						onEnd.handleBoth(animation, null);
					}
				}
			}
			return Unit.INSTANCE;
		}
		default: {
			// Keeps the offset on the line of the dragged handle
			FieldSelection pdfZoomState = (FieldSelection) this.target;
			MutableValue intAlterable = (MutableValue) this.payload;
			// The high 32 bits of this packed size give the tolerance used below; a zero size
			// removes the limit.
			long safeArea = ((PackedSize) intAlterable.getValue()).packed;
			long adviseOffset = UNSPECIFIED;
			PackedOffset focusNodeOffset = pdfZoomState.focusOffset();
			if (focusNodeOffset != null) {
				long nodeOffset = focusNodeOffset.packed;
				FieldState buildField = pdfZoomState.fieldState;
				StyledText geometryInfo = null;
				if (buildField != null) {
					geometryInfo = buildField.textHolder.text;
				}
				if (geometryInfo != null) {
					if (geometryInfo.content.length() != 0) {
						int tempOffset;
						HandleKind mumbo = (HandleKind) pdfZoomState.draggingHandle.getValue();
						int i;
						if (mumbo == null) {
							i = -1;
						} else {
							i = FieldHandleMapping.$SwitchMap$unnamed$j31[mumbo.ordinal()];
						}
						if (i != -1) {
							// Mapping 1 or 2 takes the selection's high 32 bits and mapping 3 its
							// low 32 bits as the offset to follow.
							if (i == 1 || i == 2) {
								tempOffset = (int) (pdfZoomState.currentValue().selection >> 32);
							} else if (i == 3) {
								tempOffset = (int) (pdfZoomState.currentValue().selection & 0xFFFFFFFF);
							} else {
								BranchFailures.noWhenBranchMatched();
								return null;
							}
							FieldState currentField = pdfZoomState.fieldState;
							if (currentField != null) {
								TextLayout layout = currentField.layoutResult();
								if (layout != null) {
									FieldState latestField = pdfZoomState.fieldState;
									if (latestField != null) {
										StyledText latestText = latestField.textHolder.text;
										if (latestText != null) {
											// The offset is mapped into transformed text and
											// clamped to its length, so a mapping past the end
											// lands on the last position.
											int currentOffset = pdfZoomState.offsetMapping.originalToTransformed(tempOffset);
											currentOffset = MathUtil.clampInt(currentOffset, 0, latestText.content.length());
											float left = PackedOffset.xOf(layout.toLocal(nodeOffset));
											ParagraphStack textLayout = layout.paragraphs;
											int line = textLayout.lineFor(currentOffset);
											ParagraphStack driver = textLayout.metrics;
											float l = textLayout.lineLeft(line);
											float r = textLayout.lineRight(line);
											// The drag x is clamped to the line's horizontal
											// extent, whichever way the line runs.
											float keepInText = MathUtil.coerceIn(left, Math.min(l, r), Math.max(l, r));
											// With line edges 0 and 80 and drag x 100, keepInText
											// is 80: a tolerance of 50 allows 20 <= 25 and keeps
											// the point, while one of 30 gives 20 > 15 and leaves
											// it unspecified. Integer division halves the
											// tolerance.
											if (PackedSize.equal(safeArea, 0L) || !(Math.abs(left - keepInText) > ((int) (safeArea >> 32)) / 2)) {
												float position = driver.lineTop(line);
												// The y is the middle of the line: top 10 and bottom
												// 30 give 20.
												adviseOffset = OffsetMath.packOffset(keepInText, (driver.lineBottom(line) - position) / 2 + position);
											}
										}
									}
								}
							}
						}
					}
				}
			}
			return new PackedOffset(adviseOffset);
		}
		}
	}

}
