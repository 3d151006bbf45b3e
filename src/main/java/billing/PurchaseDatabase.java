/*
 * Opens a writable SQLite database named BillingDB on construction and exposes it, for example to
 * BillingManager.deletePurchase. The helper creates the Purchase table on first open. On a version
 * change it drops and recreates the table, which discards every stored row.
 */
package billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PurchaseDatabase {
	public SQLiteDatabase database;
	public DatabaseHelper helper;
	
	public PurchaseDatabase(Context context) {
		helper = new DatabaseHelper(context);
		database = helper.getWritableDatabase();
	}
	
	public class PurchaseRecord {
		public String data, signature, orderId;
		
		/**
		 * userId and status are accepted but not stored.
		 */
		public PurchaseRecord(String userId, String data, String signature, String orderId, int status) {
			this.data = data;
			this.signature = signature;
			this.orderId = orderId;
		}
	}
	
	public static class DatabaseHelper extends SQLiteOpenHelper {
		private static final String DATABASE_NAME = "BillingDB";
		private static final int DATABASE_VERSION = 1;
		
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase database) {
			database.execSQL("CREATE TABLE IF NOT EXISTS Purchase (ID INTEGER PRIMARY KEY AUTOINCREMENT,userId TEXT,purchaseData TEXT,signature TEXT,orderid TEXT,state INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			database.execSQL("DROP TABLE IF EXISTS Purchase");
			onCreate(database);
		}
	}
}
