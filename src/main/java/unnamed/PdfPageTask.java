/*
 * Performs one of several page-level jobs chosen by kind, as a two-argument function. Kinds 2, 3
 * and 4 edit a PDF: each opens the input file, changes the page tree or a page dictionary, saves
 * the whole document to the second file, and closes what it opened on both success and failure.
 * The remaining kinds are composable bodies that take a composer and change flags and render a
 * label, entry, row or tile for pageIndex. Any throwable, checked ones included, escapes invoke
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfPageTask implements Function2<Object, Object, Object> {
		
	/**
	 * Selects the branch in invoke; any value other than 0 to 8 falls to the tile branch.
	 */
	public final int kind;
	public final int pageIndex;

	public PdfPageTask(int pageIndex, int kind) {
		this.kind = kind;
		this.pageIndex = pageIndex;
	}

	public PdfPageTask(int pageIndex, int ignored, int kind) {
		this.kind = kind;
		this.pageIndex = pageIndex;
	}
	
	@Override
	public Object invoke(Object a, Object b) {
		try {
			switch (this.kind) {
			case 0: {
				UiComposer modeComposer = (UiComposer) a;
				int items = (int) b;
				// When the low two bits of the flags equal 2 and the composer reports it may skip,
				// the label is not emitted again.
				if ((items & 3) == 2 && modeComposer.isSkipping()) {
					modeComposer.skip();
				} else {
					String label = MutableStateFactory.pageLabel(this.pageIndex, modeComposer);
					TextKt.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, modeComposer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 1: {
				UiComposer modeComposer = (UiComposer) a;
				int items = (int) b;
				if ((items & 3) == 2 && modeComposer.isSkipping()) {
					modeComposer.skip();
				} else {
					String label = MutableStateFactory.pageLabel(this.pageIndex, modeComposer);
					TextKt.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, modeComposer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 2: {
				// Removes the page and writes the document to the target file
				File input = (File) a;
				File cacheFile = (File) b;
				PdfPageLoader temp = PdfPageLoader.INSTANCE;
				input.getClass();
				cacheFile.getClass();
				PdfDoc loadedSource = PdfPageLoader.open(input);
				try {	
					// Removal is refused when the document has one page or fewer, so the saved
					// file keeps at least one page.
					if (loadedSource.pageCount() <= 1) {
						throw new IllegalArgumentException("A PDF needs at least one page");
					}
					loadedSource.pageTree().remove(this.pageIndex);
					FileOutputStream streamReal = new FileOutputStream(cacheFile);
					try {
						loadedSource.save(streamReal);
					} catch (Throwable r) {
						// On failure the stream is closed with the original throwable passed
						// along, then that throwable is rethrown; on success the stream is closed
						// before the document.
						ImageOps.closeFinally(streamReal, r);
						throw r;
					}
					streamReal.close();
				} catch (Throwable r) {
					ImageOps.closeFinally(loadedSource, r);
					throw r;
				}
				loadedSource.close();
				return Unit.INSTANCE;
			}
			case 3: {
				// Inserts a blank page with the same box and rotation after the selected one
				File input = (File) a;
				File cacheFile = (File) b;
				PdfPageLoader temp = PdfPageLoader.INSTANCE;
				input.getClass();
				cacheFile.getClass();
				PdfDoc loadedSource = PdfPageLoader.open(input);
				try {
					int index;
					// The index is passed through Ranges.coerceInt with 0 and pageCount - 1 as
					// bounds before the page is fetched.
					index = Ranges.coerceInt(this.pageIndex, 0, loadedSource.pageCount() - 1);				
					PdfPageRef injectPage = loadedSource.page(index);
					PdfDictionary pageDict = injectPage.dict;
					PdfRect originalBox = injectPage.box();
					// The new page copies only the source page's box and rotation, with no
					// content.
					PdfDictionary cloneDict = new PdfDictionary();
					cloneDict.put(PdfName.TYPE, PdfName.PAGE);
					cloneDict.putObject(PdfName.MEDIA_BOX, originalBox);					
					int rotate = injectPage.rotation();			
					cloneDict.setInt(PdfName.ROTATE, rotate);					
					loadedSource.pageTree();
					PdfDictionary treePage = (PdfDictionary) pageDict.get(PdfName.PARENT);
					PdfArray treePages = (PdfArray) treePage.get(PdfName.KIDS);
					boolean inserted = false;
					// The page is located in its parent's kids array by dictionary equality, and
					// the copy goes right after it.
					for (int i = 0; i < treePages.items.size(); i++) {
						PdfDictionary current_ = (PdfDictionary) treePages.get(i);
						if (current_.equals(pageDict)) {
							treePages.insert(i + 1, cloneDict);
							cloneDict.put(PdfName.PARENT, treePage);
							// Every ancestor counts one more page
							do {
								// Each dictionary up the parent chain gains one in its COUNT
								// entry, so an insert under a two-level tree updates both levels.
								treePage.setInt(PdfName.COUNT, treePage.getInt(PdfName.COUNT, null, -1) + 1);
								treePage = (PdfDictionary) treePage.get(PdfName.PARENT);		
							} while (treePage != null);
							inserted = true;
							break;
						}
					}
					// Reached when the page is not among its parent's kids; nothing is saved then.
					if (!inserted) {
						throw new IllegalArgumentException("attempted to insert before orphan page");
					}
					FileOutputStream streamReal = new FileOutputStream(cacheFile);
					try {
						loadedSource.save(streamReal);
					} catch (Throwable r) {
						ImageOps.closeFinally(streamReal, r);
						throw r;
					}
					streamReal.close();
				} catch (Throwable r) { 
					ImageOps.closeFinally(loadedSource, r);
					throw r;
				}
				loadedSource.close();
				return Unit.INSTANCE;
			}
			case 4: {
				// Rotates the page by 90 degrees
				File input = (File) a;
				File cacheFile = (File) b;
				PdfPageLoader temp = PdfPageLoader.INSTANCE;
				input.getClass();
				cacheFile.getClass();
				PdfDoc loadedSource = PdfPageLoader.open(input);
				try {												
					PdfPageRef selectedPage = loadedSource.page(this.pageIndex);
					int currentRotate = selectedPage.rotation();
					// Adds a quarter turn and wraps at 360, so 270 becomes 0 and 90 becomes 180.
					int newRotate = (currentRotate + 90) % 360;
					PdfDictionary dict = selectedPage.dict;
					dict.setInt(PdfName.ROTATE, newRotate);
					FileOutputStream streamReal = new FileOutputStream(cacheFile);
					try {
						loadedSource.save(streamReal);
					} catch (Throwable r) {
						ImageOps.closeFinally(streamReal, r);
						throw r;
					}
					streamReal.close();
				} catch (Throwable r) {
					ImageOps.closeFinally(loadedSource, r);
					throw r;
				}
				loadedSource.close();
				return Unit.INSTANCE;
			}
			case 5: {
				UiComposer modeComposer = (UiComposer) a;
				int items = (int) b;
				if ((items & 3) == 2 && modeComposer.isSkipping()) {
					modeComposer.skip();
				} else {
					// Shows the raw index number instead of the label from pageLabel used by kinds
					// 0, 1 and 7.
					String label = String.valueOf(this.pageIndex);
					TextKt.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, modeComposer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 6: {
				UiComposer modeComposer = (UiComposer) a;
				MixedUtils.pageEntry(this.pageIndex, modeComposer, AppUtils.flags(1));
				return Unit.INSTANCE;
			}
			case 7: {
				UiComposer modeComposer = (UiComposer) a;
				int items = (int) b;
				if ((items & 3) == 2 && modeComposer.isSkipping()) {
					modeComposer.skip();
				} else {
					String label = MutableStateFactory.pageLabel(this.pageIndex, modeComposer);
					TextKt.text(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, modeComposer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			}
			case 8: {
				UiComposer modeComposer = (UiComposer) a;
				// Kinds 6, 8 and the default delegate to page entry, row and tile composables,
				// passing flags(1) and ignoring the second argument.
				AppUtils.pageRow(this.pageIndex, modeComposer, AppUtils.flags(1));
				return Unit.INSTANCE;
			}
			default: {
				UiComposer modeComposer = (UiComposer) a;
				AppUtils.pageTile(this.pageIndex, modeComposer, AppUtils.flags(1));
				return Unit.INSTANCE;
			}
			}
		} catch (Throwable undeclared) {
			// Nothing is wrapped: the caught throwable is rethrown as is, the unchecked cast
			// letting IOException and other checked exceptions pass through invoke.
			throw sneakyThrow(undeclared);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
