package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Streamable objects kept by key in a record store. Each record holds the key, the object's class
 * name and what the object writes.
 */
public class DataStore {
	private RecordStore store;
	/** key to Integer record id */
	private Hashtable ids = new Hashtable();
	/** keys in the order they were first saved */
	private Vector keys = new Vector();

	/**
	 * Opens the main store; a failure is only printed and leaves the store unusable.
	 */
	public DataStore() {
		try {
			open("_data");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public DataStore(String name) throws IOException {
		open(name);
	}

	private void open(String name) throws IOException {
		try {
			store = RecordStore.openRecordStore(name, true);
			for (int id = 1; id < store.getNextRecordID(); id++) {
				byte[] data;
				try {
					data = store.getRecord(id);
				} catch (RecordStoreException e) {
					continue;
				}
				String key = new DataInputStream(new ByteArrayInputStream(data)).readUTF();
				ids.put(key, new Integer(id));
				keys.addElement(key);
			}
		} catch (RecordStoreException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * @return the object saved under key, or null if there is none
	 */
	public synchronized Object load(String key) throws IOException {
		Integer id = (Integer) ids.get(key);
		if (id == null) {
			return null;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id.intValue())));
			in.readUTF();
			Streamable object = (Streamable) Class.forName(in.readUTF()).newInstance();
			object.read(in);
			return object;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}

	public synchronized void save(Streamable object, String key) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(key);
		out.writeUTF(object.getClass().getName());
		object.write(out);
		out.flush();
		byte[] data = bytes.toByteArray();
		try {
			if (store == null) {
				throw new IOException("Record store not open");
			}
			Integer id = (Integer) ids.get(key);
			if (id != null) {
				store.setRecord(id.intValue(), data, 0, data.length);
			} else {
				ids.put(key, new Integer(store.addRecord(data, 0, data.length)));
				keys.addElement(key);
			}
		} catch (RecordStoreException e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Saves object under newKey after removing what oldKey held.
	 */
	public synchronized void replace(Streamable object, String oldKey, String newKey) throws IOException {
		if (!oldKey.equals(newKey) && ids.get(oldKey) != null) {
			try {
				store.deleteRecord(((Integer) ids.remove(oldKey)).intValue());
				keys.removeElement(oldKey);
			} catch (RecordStoreException e) {
				throw new IOException(e.getMessage());
			}
		}
		save(object, newKey);
	}

	public synchronized String[] getIds() {
		String[] result = new String[keys.size()];
		keys.copyInto(result);
		return result;
	}

	public int getNumRecords() {
		return keys.size();
	}
}
