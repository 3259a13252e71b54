/*
 * Defines the version-5 SQLite schema behind AppDatabase_Impl through BaseSpec's override hooks:
 * DDL for four tables plus an identity row, teardown, per-open connection setup, post-migration
 * trigger cleanup, and a validation pass. The identity string that createAllTables writes into
 * room_master_table is the same first string passed to the base constructor, so the two must
 * change together. onOpen turns on foreign keys and, only on writable connections, rebuilds the
 * modification-log table and marks the tracker's cache editor initialized under its lock.
 * onValidateSchema builds the expected TableInfo for each table, reads the live one, and stops at
 * the first mismatch.
 */
package unnamed;

import androidx.room.util.TableInfo;
import com.scanmate.app.core.database.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseSchemaDelegate extends BaseSpec {
  /**
   * Owning database; onOpen uses it to reach the change tracker for the connection being opened.
   */
  public final AppDatabase_Impl database;

  public DatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
    // Schema version 5 and two identity strings; the first reappears verbatim in the
    // room_master_table insert below.
    super(5, "d7b480ccf1bf9bcc1457011b685aaea5", "97b0df53856a1fe7edb6cb3e3ffcdd09");
    this.database = appDatabase_Impl;
  }

  /**
   * Runs only IF NOT EXISTS statements, so calling it on a database that already has these tables
   * leaves their contents untouched.
   */
  @Override
  public final void createAllTables(SupportDatabase supportDatabase) {
    TableInfoReader.execSql(supportDatabase,
        "CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `sizeBytes` INTEGER NOT NULL, `folderId` TEXT, `courseId` TEXT, `type` TEXT NOT NULL, `kind` TEXT NOT NULL DEFAULT 'SCAN', `sourcePdfPath` TEXT, `thumbPath` TEXT, `examTag` TEXT, PRIMARY KEY(`id`))");
    // Deleting a document removes its pages through ON DELETE CASCADE, but only when foreign_keys
    // is on, which onOpen enables.
    TableInfoReader.execSql(supportDatabase,
        "CREATE TABLE IF NOT EXISTS `pages` (`id` TEXT NOT NULL, `documentId` TEXT NOT NULL, `position` INTEGER NOT NULL, `originalPath` TEXT NOT NULL, `processedPath` TEXT NOT NULL, `filter` TEXT NOT NULL, `rotation` INTEGER NOT NULL, `cropQuad` TEXT, `ocrText` TEXT, `ocrLines` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`documentId`) REFERENCES `documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // This index must match the Index entry that onValidateSchema expects for pages, or validation
    // fails.
    TableInfoReader.execSql(supportDatabase,
        "CREATE INDEX IF NOT EXISTS `index_pages_documentId` ON `pages` (`documentId`)");
    TableInfoReader.execSql(supportDatabase,
        "CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `title` TEXT NOT NULL, `teacher` TEXT, `teacherDesignation` TEXT, `semester` TEXT, PRIMARY KEY(`id`))");
    TableInfoReader.execSql(supportDatabase,
        "CREATE TABLE IF NOT EXISTS `history` (`id` TEXT NOT NULL, `tool` TEXT NOT NULL, `fileName` TEXT NOT NULL, `path` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // The master table holds a single row under the fixed key 42; INSERT OR REPLACE overwrites
    // that row rather than adding another.
    TableInfoReader.execSql(supportDatabase,
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    TableInfoReader.execSql(supportDatabase,
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7b480ccf1bf9bcc1457011b685aaea5')");
  }

  /**
   * Drops the four entity tables but leaves room_master_table, so the identity row survives until
   * createAllTables replaces it.
   */
  @Override
  public final void dropAllTables(SupportDatabase supportDatabase) {
    TableInfoReader.execSql(supportDatabase, "DROP TABLE IF EXISTS `documents`");
    TableInfoReader.execSql(supportDatabase, "DROP TABLE IF EXISTS `pages`");
    TableInfoReader.execSql(supportDatabase, "DROP TABLE IF EXISTS `courses`");
    TableInfoReader.execSql(supportDatabase, "DROP TABLE IF EXISTS `history`");
  }

  @Override
  public final void onCreate(SupportDatabase supportDatabase) {
  }

  @Override
  public final void onOpen(SupportDatabase supportDatabase) {
    // SQLite turns foreign-key enforcement off by default and the setting is per connection, so it
    // is set on every open.
    TableInfoReader.execSql(supportDatabase, "PRAGMA foreign_keys = ON");
    ChangeTracker invalidationTracker = this.database.changeTracker(supportDatabase);
    TrackerConfig config = invalidationTracker.config;
    // The read-only state decides whether the writable-only setup below runs.
    Cursor query = supportDatabase.query("PRAGMA query_only");
    boolean queryOnly;
    try {
      query.moveToNext();
      queryOnly = query.getLong(0) != 0;
    } catch (Throwable error) {
      // On failure the cursor is closed with the error attached and the same error is rethrown; on
      // success it is closed with no error.
      CloseUtils.close(query, error);
      throw error;
    }
    CloseUtils.close(query, (Throwable) null);
    // The modification log is only set up on writable connections
    if (!queryOnly) {
      TableInfoReader.execSql(supportDatabase, "PRAGMA temp_store = MEMORY");
      TableInfoReader.execSql(supportDatabase, "PRAGMA recursive_triggers = 1");
      // The log table is dropped first so each open starts with an empty log, whatever the
      // previous connection left.
      TableInfoReader.execSql(supportDatabase, "DROP TABLE IF EXISTS room_table_modification_log");
      // With config.temporary set the log lives in the connection's temp schema; otherwise the
      // TEMP keyword is passed through StringReplacer.replace with an empty replacement and the
      // result runs as the create statement.
      if (config.temporary) {
        TableInfoReader.execSql(supportDatabase,
            "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
      } else {
        String createStatement = StringReplacer.replace(
            "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
            "TEMP", "");
        TableInfoReader.execSql(supportDatabase, createStatement);
      }
      // The initialized flag is written while holding the editor's entry lock, so other holders of
      // that lock see a consistent value.
      CacheEditor cacheEditor = config.cacheEditor;
      ReentrantLock entryLock = (ReentrantLock) cacheEditor.entry;
      entryLock.lock();
      try {
        cacheEditor.initialized = true;
      } finally {
        entryLock.unlock();
      }
    }
    synchronized (invalidationTracker.lock) {
    }
  }

  @Override
  public final void onPreMigrate(SupportDatabase supportDatabase) {
  }

  /**
   * Lists every trigger in sqlite_master and drops those whose names begin with
   * room_fts_content_sync_; other triggers are kept.
   */
  @Override
  public final void onPostMigrate(SupportDatabase supportDatabase) {
    // Names are collected and the cursor closed before any DROP runs, so sqlite_master is not
    // changed while it is still being read.
    GrowableList triggerNames = new GrowableList(10);
    Cursor query = supportDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      while (query.moveToNext()) {
        triggerNames.add(query.getString(0));
      }
    } catch (Throwable error) {
      CloseUtils.close(query, error);
      throw error;
    }
    CloseUtils.close(query, (Throwable) null);
    // Iterates over a copy of the collected names; an empty list makes the loop return at once.
    ListIterator iterator = NullSafeObjects.copyToList(triggerNames).listIterator(0);
    while (true) {
      GrowableListIterator triggerIterator = (GrowableListIterator) iterator;
      if (triggerIterator.hasNext()) {
        String triggerName = (String) triggerIterator.next();
        // For example, room_fts_content_sync_notes_BEFORE_UPDATE matches this prefix and is
        // dropped, while a trigger named audit_pages does not match and is kept.
        if (StringReplacer.startsWith(triggerName, "room_fts_content_sync_", false)) {
          TableInfoReader.execSql(supportDatabase, "DROP TRIGGER IF EXISTS " + triggerName);
        }
      } else {
        return;
      }
    }
  }

  /**
   * Checks documents, pages, courses and history in that order and returns a failed outcome with
   * an Expected/Found message for the first table whose live description differs; success carries
   * a null message.
   */
  @Override
  public final ValidationOutcome onValidateSchema(SupportDatabase supportDatabase) {
    Map documentColumns = new LinkedHashMap();
    // Column arguments are name, declared type, not-null flag, primary-key position (1 for the key
    // column, 0 otherwise), default value and origin; they have to agree with the CREATE TABLE
    // text.
    documentColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
    documentColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
    documentColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String) null, 1));
    documentColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, (String) null, 1));
    documentColumns.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, (String) null, 1));
    documentColumns.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, (String) null, 1));
    documentColumns.put("folderId", new TableInfo.Column("folderId", "TEXT", false, 0, (String) null, 1));
    documentColumns.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0, (String) null, 1));
    documentColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
    // The default is kept with its quotes, 'SCAN', because that is how the DDL declares it;
    // writing SCAN without the quotes would make the comparison fail.
    documentColumns.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, "'SCAN'", 1));
    documentColumns.put("sourcePdfPath", new TableInfo.Column("sourcePdfPath", "TEXT", false, 0, (String) null, 1));
    documentColumns.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, (String) null, 1));
    documentColumns.put("examTag", new TableInfo.Column("examTag", "TEXT", false, 0, (String) null, 1));
    // documents declares no foreign keys or indices, so both sets are empty and any extra key or
    // index in the live table makes the check fail.
    TableInfo documentsExpected = new TableInfo("documents", documentColumns, new LinkedHashSet(), new LinkedHashSet());
    TableInfo documentsFound = AppUtils.readTableInfo(supportDatabase, "documents");
    // Equality of TableInfo covers the name, columns, foreign keys and indices, so a single
    // differing attribute is enough to reject the table.
    if (!documentsExpected.equals(documentsFound)) {
      return new ValidationOutcome(
          "documents(com.scanmate.app.core.database.DocumentEntity).\n Expected:\n" + documentsExpected + "\n Found:\n" + documentsFound,
          false);
    }
    Map pageColumns = new LinkedHashMap();
    pageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
    pageColumns.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, (String) null, 1));
    pageColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, (String) null, 1));
    pageColumns.put("originalPath", new TableInfo.Column("originalPath", "TEXT", true, 0, (String) null, 1));
    pageColumns.put("processedPath", new TableInfo.Column("processedPath", "TEXT", true, 0, (String) null, 1));
    pageColumns.put("filter", new TableInfo.Column("filter", "TEXT", true, 0, (String) null, 1));
    pageColumns.put("rotation", new TableInfo.Column("rotation", "INTEGER", true, 0, (String) null, 1));
    pageColumns.put("cropQuad", new TableInfo.Column("cropQuad", "TEXT", false, 0, (String) null, 1));
    pageColumns.put("ocrText", new TableInfo.Column("ocrText", "TEXT", false, 0, (String) null, 1));
    pageColumns.put("ocrLines", new TableInfo.Column("ocrLines", "TEXT", false, 0, (String) null, 1));
    LinkedHashSet pageForeignKeys = new LinkedHashSet();
    // Arguments are the referenced table, the ON DELETE action (CASCADE), the ON UPDATE action (NO
    // ACTION), the local columns and the referenced columns, mirroring the pages DDL.
    pageForeignKeys.add(new TableInfo.ForeignKey("documents", "CASCADE", "NO ACTION", NullSafeObjects.listOf("documentId"), NullSafeObjects.listOf("id")));
    LinkedHashSet pageIndices = new LinkedHashSet();
    // A non-unique index on documentId with ascending order, matching index_pages_documentId from
    // createAllTables.
    pageIndices.add(
        new TableInfo.Index("index_pages_documentId", false, NullSafeObjects.listOf("documentId"), NullSafeObjects.listOf("ASC")));
    TableInfo pagesExpected = new TableInfo("pages", pageColumns, pageForeignKeys, pageIndices);
    TableInfo pagesFound = AppUtils.readTableInfo(supportDatabase, "pages");
    if (!pagesExpected.equals(pagesFound)) {
      return new ValidationOutcome("pages(com.scanmate.app.core.database.PageEntity).\n Expected:\n" + pagesExpected + "\n Found:\n" + pagesFound,
          false);
    }
    Map courseColumns = new LinkedHashMap();
    courseColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
    courseColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, (String) null, 1));
    courseColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
    courseColumns.put("teacher", new TableInfo.Column("teacher", "TEXT", false, 0, (String) null, 1));
    courseColumns.put("teacherDesignation", new TableInfo.Column("teacherDesignation", "TEXT", false, 0, (String) null, 1));
    courseColumns.put("semester", new TableInfo.Column("semester", "TEXT", false, 0, (String) null, 1));
    TableInfo coursesExpected = new TableInfo("courses", courseColumns, new LinkedHashSet(), new LinkedHashSet());
    TableInfo coursesFound = AppUtils.readTableInfo(supportDatabase, "courses");
    if (!coursesExpected.equals(coursesFound)) {
      return new ValidationOutcome("courses(com.scanmate.app.core.database.CourseEntity).\n Expected:\n" + coursesExpected + "\n Found:\n" + coursesFound,
          false);
    }
    Map historyColumns = new LinkedHashMap();
    historyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
    historyColumns.put("tool", new TableInfo.Column("tool", "TEXT", true, 0, (String) null, 1));
    historyColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, (String) null, 1));
    historyColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, (String) null, 1));
    historyColumns.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, (String) null, 1));
    historyColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String) null, 1));
    TableInfo historyExpected = new TableInfo("history", historyColumns, new LinkedHashSet(), new LinkedHashSet());
    TableInfo historyFound = AppUtils.readTableInfo(supportDatabase, "history");
    if (!historyExpected.equals(historyFound)) {
      return new ValidationOutcome("history(com.scanmate.app.core.database.HistoryEntity).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound,
          false);
    }
    // Reached only when all four tables matched.
    return new ValidationOutcome((String) null, true);
  }
}
