/*
 * Handles the input channel. Records 101 and 102 store a new modifier value and post it as a
 * ModifiersEvent on the default event bus. Record 111 answers with the cached mouse position,
 * state and buttons as message 112. Outgoing messages are built from fields kept on the instance:
 * sendMouseFlags packs button flags into a key list sent as 116, and flush sends the cursor-grab
 * value as 103. Any other id falls through to the base class dispatcher.
 */
package channel;

import app.events.EventBus;
import keyboard.ModifiersEvent;
import channel.protocol.Record;
import channel.protocol.RecordHandle;
import channel.protocol.ChannelRegistry.EmptyMessage;
import channel.protocol.ChannelRegistry.IndexedPayload;
import channel.protocol.ChannelRegistry.InputsChannelMessages.InputKeyDownMessage;
import channel.protocol.ChannelRegistry.InputsChannelMessages.InputKeyListMessage;
import channel.protocol.ChannelRegistry.InputsChannelMessages.InputKeyUpMessage;
import channel.protocol.ChannelRegistry.InputsChannelMessages.InputMouseButtonMessage;
import channel.protocol.ChannelRegistry.InputsChannelMessages.InputMouseMessage;
import app.diag.DebugLog;
import app.diag.ParamValidator;

public class InputChannel extends BaseChannel {

	private int modifiers = 0;
	private int eventCount = 0;
	private int mouseX = 0;
	private int mouseY = 0;
	private int mouseState = 0;
	private byte mouseButtons = 0;
	private int cursorGrab;
	private int spare1 = 0;
	private int spare2 = 0;
	private boolean ready = false;
	
	public InputChannel(byte id) {
		super(id);
		// Capability 2 is added locally, and flush later checks whether the remote side also
		// advertises 2 before registering this channel with the input hub.
		addCapability(2);
	}
	
	/**
	 * Utility class to help build events
	 */
	public class EventBuilder {
		InputKeyListMessage events;
		byte count;
		/**
		 * Preallocates count empty payload slots and fixes the message's count up front. The
		 * builder's own count starts at 0 and tracks how many slots addEvent has filled. Because
		 * the argument is a byte, only 1 to 127 pass the check.
		 */
		public EventBuilder(byte count) {
			if (count < 1)
				throw new RuntimeException("Value values are between 1 and 127");
			this.count = 0;
			events = new InputKeyListMessage();
			events.keys = new IndexedPayload[count];
			for(int i = 0; i < count; i++)
				events.keys[i] = new IndexedPayload();
			events.count = count;
		}
		public void addEvent(short type, short code, int value) {
			// Rejects writes past the preallocated slots: with 3 allocated, a fourth call finds 3
			// + 1 > 3 and throws.
			if (count + 1 > events.count)
				throw new RuntimeException("Exceeded number of allocated events");
			IndexedPayload payload = events.keys[count];
			// The event type goes into the payload's index field and the code into its count
			// field.
			payload.index = type;
			payload.count = code;
			payload.value = value;
			++count;
		}
		public InputKeyListMessage build() {
			// Every allocated slot must be filled, so a builder sized 3 that holds only two events
			// throws here instead of sending a blank slot.
			if (count != events.count)
				throw new RuntimeException("Number of events added != number of events allocated!!");
			return events;
		}
	}

	private void onKeyEvent(InputKeyDownMessage kd) {
		setModifiers(kd.code);
		EventBus.DEFAULT.post(new ModifiersEvent(modifiers));
	}

	private void onPointerEvent(InputKeyUpMessage kd) {
		setModifiers(kd.code);
		EventBus.DEFAULT.post(new ModifiersEvent(modifiers));
	}

	private void onMouseRequest(EmptyMessage em) {
		// Taken together with the increment in sendMousePosition, each request leaves eventCount 3
		// lower: 4 is subtracted here and 1 is added back there.
		eventCount -= 4;
		sendMousePosition();
	}

	public void sendMousePosition() {

		InputMouseMessage msg = new InputMouseMessage();

		msg.x = mouseX;
		msg.y = mouseY;
		msg.buttons = mouseState;
		// The cached byte mouseButtons goes into the wheel field, while mouseState goes into
		// buttons.
		msg.wheel = mouseButtons;
		++eventCount;
		sendMessage(112, msg);
	    DebugLog.debug("InputsChannel", "mouse position at %dx%d and state %x", msg.x, msg.y, msg.buttons);
}
	
	public void sendMouseFlags(boolean left_button, boolean right_button) {
		// The size must match exactly: two type-5 events carry each button as 1 or 0 under codes 2
		// and 4, and a final all-zero event follows.
		EventBuilder builder = new EventBuilder((byte)3);
		builder.addEvent((short)5, (short)2, left_button ? 1:0);
		builder.addEvent((short)5, (short)4, right_button ? 1:0);
		builder.addEvent((short)0, (short)0, 0);
		sendMessage(116, builder.build());
	}

	public void sendCursorGrab() {
		InputMouseButtonMessage msg = new InputMouseButtonMessage();
		msg.button = cursorGrab;
		sendMessage(103, msg);
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
		// Validation runs after the field is stored, so the new value is in place whatever the
		// check reports.
		ParamValidator.verifyKeys("inputs", "inputs_modifiers", modifiers, modifiers);
	}

	@Override
	public byte getChannelType() {
		return 3;
	}

	@Override
	public boolean dispatchMessage(Record header, RecordHandle payload) {
		// The payload is cast by record id, so a payload of the wrong class for its id throws
		// ClassCastException. The method returns false only when the base dispatcher also
		// declines.
		switch (header.getId()) {
		case 111:
			onMouseRequest((EmptyMessage)payload);
			break;
		case 101:
			onKeyEvent((InputKeyDownMessage)payload);
			break;
		case 102:
			onPointerEvent((InputKeyUpMessage)payload);
			break;
		default:
			if (!super.dispatchMessage(header, payload)) {
				DebugLog.warn("InputsChannel", "Can't handle '" + payload.getClass().getName() + "'");
				return false;
			}
		}
		DebugLog.verbose("InputsChannel", "Got a '%s'(%d)\n", payload.getClass().getName(), header.getId());
		return true;
	}

	@Override
	public void flush() {
		sendCursorGrab();
		// The ready flag is cleared after the cursor-grab message has been queued.
		ready = false;
		if (this.hasRemoteCapability(2))
			app.input.InputHubManager.getInstance().setRemoteChannel(this);
	}
}
