package account.notifications

import account.update.AccountUpdateChannels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.account.data.Account
import app.account.model.AccountDetailsSettingsModelState
import app.home.resources.StringScope
import app.home.resources.accountNameLabel
import app.home.resources.disconnectPolicyLabel
import app.home.resources.logLevelLabel
import app.home.resources.notificationLabel
import app.locale.LocaleWrapper
import app.settings2.SettingsSource
import app.settings.SettingsListBuilder
import app.settings.ui.LogLevelOption
import app.settings.ui.Setting
import app.settings.ui.SettingValue
import app.settings.ui.SettingWithOptions
import app.settings.ui.SettingWithTextContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import labels.LabelResource
import logging.LogLevel
import logging.Logger
import textformat.formatForLocale
import ui.navigation.Navigator

/**
 * Holds the account settings screen state. Every change builds a new AccountState and swaps it in
 * with a compareAndSet loop, so collectors of uiStateFlow see each update as one whole state.
 */
class AccountSettingsViewModel(
	private val log: Logger,
	private val accountManager: AccountManager,
	private val navigator: Navigator,
	private val accountUpdateNotifier: AccountUpdateChannels,
	private val notificationsSettingDelegate: AccountDataSource,
	private val accountDetailsSettingBuilder: SettingsListBuilder
) : ViewModel() {


	/**
	 * Stays LoadingAccount until loadAccountNow publishes SuccessAccount or ErrorAccount.
	 */
	private val _uiState = MutableStateFlow<AccountState>(AccountState.LoadingAccount.instance)

	val uiStateFlow: StateFlow<AccountState> = _uiState.asStateFlow()

	/**
	 * Null means no authentication challenge is waiting.
	 */
	private val _pendingDetails = MutableStateFlow<ResolveChallenges?>(null)
	val pendingDetailsFlow: StateFlow<ResolveChallenges?> = _pendingDetails.asStateFlow()

	private var lastSuccess: AccountState.SuccessAccount? = null

	/**
	 * Set by loadAccountNow. Methods that read it earlier throw
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var uuid: String

	private lateinit var emailAddress: String
	private lateinit var accountName: String
	private lateinit var settings: SettingsSource

	/**
	 * Handling is asynchronous on viewModelScope. Only OnNotificationsEvent has an effect; every
	 * other event is ignored.
	 */
	fun dispatchEvent(event: SettingsEvent) {
		viewModelScope.launch {
			handleEvent(event)
		}
	}

	private suspend fun handleEvent(event: SettingsEvent) {
		when (event) {
			SettingsEvent.OnNotificationsEvent -> updateNotificationsSettingNow()
			else -> Unit
		}
	}

	private fun toggleAccountSetting() {
		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException( "Expected Success state")

		val settings = currentState.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is SettingWithOptions &&
					it.labelResource == StringScope.logLevelLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException( "Could not find matching setting")
		}

		val setting = settings[settingIndex] as? SettingWithOptions
			?: throw IllegalStateException(
				"Could not cast setting to ${SettingWithOptions::class.simpleName}"
			)

		// Only the expanded flag flips; the selected option is unchanged.
		val updatedSetting = setting.copy(isExpanded = setting.isExpanded.not())
		settings[settingIndex] = updatedSetting

		val updatedModel = currentState.accountDetailsSettingsModel.copy(settings = settings)

		// The new state is built before this loop, so a retry writes the same value again. Any
		// change published between the earlier read and the swap is overwritten, not merged.
		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(updatedModel)))
	}

	/**
	 * A null argument keeps the setting's current enabled or loading value. Throws unless the
	 * state is SuccessAccount and holds a notifications Setting.
	 */
	private fun applyNotificationSettings(enabled: Boolean? = null, isLoading: Boolean? = null) {
		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val currentSetting = currentState.accountDetailsSettingsModel.settings
			.firstOrNull { it is Setting && it.labelResource == StringScope.notificationLabel }
				as? Setting ?: throw IllegalStateException("Could not find matching setting")

		// Throws ClassCastException if the notifications setting does not hold a BooleanValue.
		val newEnabled: Boolean = enabled
			?: (currentSetting.value as SettingValue.BooleanValue).value

		val loadingState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val loadingSetting = loadingState.accountDetailsSettingsModel.settings
			.firstOrNull { it is Setting && it.labelResource == StringScope.notificationLabel }
				as? Setting ?: throw IllegalStateException("Could not find matching setting")

		val newIsLoading: Boolean = isLoading ?: loadingSetting.isLoading

		val stateNow = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val settings = stateNow.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is Setting && it.labelResource == StringScope.notificationLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException("Could not find matching setting")
		}

		val setting = settings[settingIndex] as? Setting
			?: throw IllegalStateException(
				"Could not cast setting to ${Setting::class.simpleName}"
			)

		val updatedSetting = setting.copy(
			value = SettingValue.BooleanValue(newEnabled),
			isLoading = newIsLoading
		)
		settings[settingIndex] = updatedSetting

		val updatedModel = stateNow.accountDetailsSettingsModel.copy(settings = settings)

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(updatedModel)))
	}

	private fun currentDetails(): AccountDetailsSettingsModelState? {
		val success = _uiState.value as? AccountState.SuccessAccount ?: return null
		return success.accountDetailsSettingsModel
	}

	private fun buildSettingsMap(account: Account): Map<SettingsEvent, BoolSettingDescriptor> {
		return mapOf(
			SettingsEvent.OnPreferMobileNetworkEvent to BoolSettingDescriptor(
				SettingsEvent.OnPreferMobileNetworkEvent,
				getter = { account.settings.preferMobileNetwork.read() },
				setter = { value -> account.settings.preferMobileNetwork.write(value) }
			),

			SettingsEvent.OnNotificationsEvent to BoolSettingDescriptor(
				SettingsEvent.OnNotificationsEvent,
				getter = { account.settings.notificationsEnabled.read() },
				setter = { value -> account.settings.notificationsEnabled.write(value) }
			),

			SettingsEvent.OnLocalKeyboardEvent to BoolSettingDescriptor(
				SettingsEvent.OnLocalKeyboardEvent,
				getter = { account.settings.localKeyboard.read() },
				setter = { value -> account.settings.localKeyboard.write(value) }
			),

			SettingsEvent.OnRestartOnNextConnectEvent to BoolSettingDescriptor(
				SettingsEvent.OnRestartOnNextConnectEvent,
				getter = { account.settings.restartOnNextConnect.read() },
				setter = { value -> account.settings.restartOnNextConnect.write(value) }
			),

			SettingsEvent.OnStatsOverlayEnabledEvent to BoolSettingDescriptor(
				SettingsEvent.OnStatsOverlayEnabledEvent,
				getter = { account.settings.statsOverlayEnabled.read() },
				setter = { value -> account.settings.statsOverlayEnabled.write(value) }
			),

			SettingsEvent.OnAllowPhoneDialerBypass to BoolSettingDescriptor(
				SettingsEvent.OnAllowPhoneDialerBypass,
				getter = { account.settings.allowPhoneDialerBypass.read() },
				setter = { value -> account.settings.allowPhoneDialerBypass.write(value) }
			),

			SettingsEvent.OnRememberPassword to BoolSettingDescriptor(
				SettingsEvent.OnRememberPassword,
				getter = { account.settings.rememberPassword.read() },
				setter = { value -> account.settings.rememberPassword.write(value) }
			)
		)
	}
	/**
	 * Runs on Dispatchers.Default. Only IllegalArgumentException is caught. It falls back to a
	 * count of 0, so the result line is still logged.
	 */
	private fun refreshNotificationCountNow() {
		viewModelScope.launch(Dispatchers.Default) {
			val startMessage = "get notification count for account ${uuid}"
			if (log.config.minSeverity <= LogLevel.Debug) {
				log.processLog(LogLevel.Debug, log.tag, null, startMessage)
			}


			val newCount = try {
				accountManager.getNotificationCount(uuid)
			} catch (err: IllegalArgumentException) {
				val failMessage = "get notification count for account $uuid failed: ${err.message}"
				if (log.config.minSeverity <= LogLevel.Error) {
					log.processLog(LogLevel.Error, log.tag, null, failMessage)
				}
				0
			}

			val resultMessage = "get notification count for account ${uuid} returned $newCount"
			if (log.config.minSeverity <= LogLevel.Debug) {
				log.processLog(LogLevel.Debug, log.tag, null, resultMessage)
			}
		}
	}

	/**
	 * uuid is set before loading, so the error message and later calls use it. On a null account,
	 * settings, emailAddress and accountName stay uninitialised, and later code that reads them
	 * throws.
	 */
	private suspend fun loadAccountNow(accountName: String) {
		uuid = accountName

		val account = accountManager.loadAccount(accountName)
		if (account == null) {
			var current: AccountState
			do {
				current = _uiState.value
			} while (!_uiState.compareAndSet(
					current,
					AccountState.ErrorAccount("failed to load account with uuid $accountName")
				)
			)
			return
		}

		settings = account.settings

		val certificateAlias = settings.certificateAlias.read()
		emailAddress = settings.emailAddress.read()
		this.accountName = settings.accountName.read()

		// Only an AuthAccount gets the full settings list. Any other account gets just the delete
		// section.
		val accountSettingsValues = if (account is Account.AuthAccount) {
			accountDetailsSettingBuilder.buildAccountSettings(account) {
				dispatchEvent(it)
			}
		} else {
			accountDetailsSettingBuilder.buildDeleteTagSection(::dispatchEvent)
		}

		val model = AccountDetailsSettingsModelState(
			accountName = this.accountName,
			account = account,
			certAlias = certificateAlias,
			settings = accountSettingsValues
		)

		val successState = AccountState.SuccessAccount(model)
		lastSuccess = successState

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, successState))

		// Runs after the success state is published, because applyNotificationSettings throws
		// unless the state is SuccessAccount.
		initializeNotificationsNow()
	}

	/**
	 * Returns quietly when the state is not a success or has no notifications setting. In those
	 * cases the delegate is never asked.
	 */
	private suspend fun initializeNotificationsNow() {
		val model = (_uiState.value as? AccountState.SuccessAccount) ?: return
		val notificationSetting = model.accountDetailsSettingsModel.settings.firstOrNull {
			it is Setting && it.labelResource == StringScope.notificationLabel
		}

		if (notificationSetting == null) {
			if (log.config.minSeverity <= LogLevel.Debug) {
				log.processLog(
					LogLevel.Debug,
					log.tag,
					null,
					"Notifications setting not found, skipping initialization"
				)
			}
			return
		}

		// Keeps the current value while loading, then replaces it with the value the delegate
		// reports.
		applyNotificationSettings(enabled = null, isLoading = true)

		val isEnabled = notificationsSettingDelegate.loadAccount(uuid)
		applyNotificationSettings(enabled = isEnabled, isLoading = false)
	}

	private fun startRekeyNow() {
		val message = "rekey started for accountName $accountName; uuid $uuid"
		if (log.config.minSeverity <= LogLevel.Debug) {
			log.processLog(LogLevel.Debug, log.tag, null, message)
		}
		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				AccountState.Rekeying(
					uuid,
					emailAddress,
					accountName
				)
			)
		)
	}

	/**
	 * The spinner is shown first. The value to save is then read back and inverted, so a stored
	 * true sends false.
	 */
	private suspend fun updateNotificationsSettingNow() {
		applyNotificationSettings(enabled = null, isLoading = true)

		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val currentSetting = currentState.accountDetailsSettingsModel.settings
			.firstOrNull { it is Setting && it.labelResource == StringScope.notificationLabel }
				as? Setting ?: throw IllegalStateException("Could not find matching setting")

		val currentValue = (currentSetting.value as SettingValue.BooleanValue).value
		val newValue = !currentValue

		// On AuthRequired, isLoading is not reset here. Only the pending challenges are published
		// for the UI to resolve.
		when (val result = notificationsSettingDelegate.saveAccount(uuid, newValue)) {
			is SubmitResult.AuthRequired -> {
				var current: ResolveChallenges?
				do {
					current = _pendingDetails.value
				} while (!_pendingDetails.compareAndSet(
						current,
						ResolveChallenges(result.authArgs, result.challenges)
					)
				)
			}
			is SubmitResult.ErrorResult -> {
				val message = "Failed to update notifications setting: ${result.error}"
				if (log.config.minSeverity <= LogLevel.Error) {
					log.processLog(LogLevel.Error, log.tag, null, message)
				}
				// Reloads the stored value so the toggle shows what was actually saved. The whole
				// state then becomes ErrorAccount, which replaces the updated model.
				val newEnabled = notificationsSettingDelegate.loadAccount(uuid)
				applyNotificationSettings(enabled = newEnabled, isLoading = false)

				var current: AccountState
				do {
					current = _uiState.value
				} while (!_uiState.compareAndSet(
						current,
						AccountState.ErrorAccount("Failed to update notifications setting")
					)
				)
			}
			is SubmitResult.SuccessResult -> {
				applyNotificationSettings(enabled = result.enabled, isLoading = false)
			}
		}
	}

	/**
	 * The order is persist, then cache, then UI, then notify. If the UI update throws, the new
	 * name is already saved but not broadcast.
	 */
	private suspend fun renameAccountNow(newNickname: String) {
		settings.accountName.write(newNickname)
		accountName = newNickname

		setAccountNameSettingNow(newNickname)
		accountUpdateNotifier.sendNameAndUuid(newNickname)
	}

	private fun setAccountNameSettingNow(newNickname: String) {
		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val settings = currentState.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is SettingWithTextContent &&
					it.labelResource == StringScope.accountNameLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException("Could not find matching setting")
		}

		val setting = settings[settingIndex] as? SettingWithTextContent
			?: throw IllegalStateException(
				"Could not cast setting to ${SettingWithTextContent::class.simpleName}"
			)

		// Flips isExpanded so the edit field closes after saving, and seeds it with the new name.
		val updatedSetting = setting.copy(
			isExpanded = setting.isExpanded.not(),
			initialTextValue = newNickname
		)
		settings[settingIndex] = updatedSetting

		val model = currentState.accountDetailsSettingsModel.copy(settings = settings)

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(model)))

		// A second swap also updates the model's accountName, which is separate from the text
		// setting.
		val latestState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Couldnt update existing model")

		val newModel = latestState.accountDetailsSettingsModel.copy(accountName = newNickname)

		var newCurrent: AccountState
		do {
			newCurrent = _uiState.value
		} while (!_uiState.compareAndSet(newCurrent, AccountState.SuccessAccount(newModel)))
	}

	/**
	 * index selects both the LogLevelOption entry and the option marked selected. An index outside
	 * entries throws IndexOutOfBoundsException before anything is written.
	 */
	private suspend fun selectRegionNow(index: Int) {
		val levelName =
			formatForLocale(LogLevelOption.entries[index].displayName,
				LocaleWrapper.current
			)
		// The level is saved as its display name formatted for the current locale, not as the enum
		// name.
		this.settings.loggingLevel.write(levelName)

		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val settings = currentState.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is SettingWithOptions &&
					it.labelResource == StringScope.logLevelLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException("Could not find matching setting")
		}

		val setting = settings[settingIndex] as? SettingWithOptions
			?: throw IllegalStateException(
				"Could not cast setting to ${SettingWithOptions::class.simpleName}"
			)

		// Exactly one option, the one at index, becomes true; all others become false.
		val updatedOptions = setting.options
			.filterIsInstance<Setting>()
			.mapIndexed { idx, option ->
				option.copy(value = SettingValue.BooleanValue(idx == index))
			}

		// filterIsInstance drops options that are not Setting, so a size mismatch means the
		// options were not all radio Settings.
		if (setting.options.size != updatedOptions.size) {
			throw IllegalStateException("Unable to cast to radio setting")
		}

		val updatedSetting = setting.copy(options = updatedOptions)
		settings[settingIndex] = updatedSetting

		val updatedModel = currentState.accountDetailsSettingsModel.copy(settings = settings)

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(updatedModel)))
	}

	/**
	 * policyIndex is what gets saved, while index only picks the option marked selected in the UI.
	 * The two are not checked against each other.
	 */
	private suspend fun setRadioSelectionNow(index: Int, policyIndex: Int) {
		this.settings.disconnectPolicy.write(policyIndex)

		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val settings = currentState.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is SettingWithOptions &&
					it.labelResource == StringScope.disconnectPolicyLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException("Could not find matching setting")
		}

		val setting = settings[settingIndex] as? SettingWithOptions
			?: throw IllegalStateException(
				"Could not cast setting to ${SettingWithOptions::class.simpleName}"
			)

		val updatedOptions = setting.options
			.filterIsInstance<Setting>()
			.mapIndexed { idx, option ->
				option.copy(value = SettingValue.BooleanValue(idx == index))
			}

		if (setting.options.size != updatedOptions.size) {
			throw IllegalStateException("Unable to cast to radio setting")
		}

		val updatedSetting = setting.copy(options = updatedOptions)
		settings[settingIndex] = updatedSetting

		val updatedModel = currentState.accountDetailsSettingsModel.copy(settings = settings)

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(updatedModel)))
	}

	private fun toggleOtherSettingNow() {
		val currentState = (_uiState.value as? AccountState.SuccessAccount)
			?: throw IllegalStateException("Expected Success state")

		val settings = currentState.accountDetailsSettingsModel.settings.toMutableList()
		val settingIndex = settings.indexOfFirst {
			it is SettingWithOptions &&
					it.labelResource == StringScope.disconnectPolicyLabel
		}

		if (settingIndex == -1) {
			throw IllegalStateException("Could not find matching setting")
		}

		val setting = settings[settingIndex] as? SettingWithOptions
			?: throw IllegalStateException(
				"Could not cast setting to ${SettingWithOptions::class.simpleName}"
			)

		val updatedSetting = setting.copy(isExpanded = setting.isExpanded.not())
		settings[settingIndex] = updatedSetting

		val updatedModel = currentState.accountDetailsSettingsModel.copy(settings = settings)

		var current: AccountState
		do {
			current = _uiState.value
		} while (!_uiState.compareAndSet(current, AccountState.SuccessAccount(updatedModel)))
	}

	/**
	 * Toggles whatever value is stored for event, then mirrors it onto the Setting matching label.
	 * An event missing from the map, or a non-success state, does nothing.
	 */
	private fun updateMatchingSettingsNow(event: SettingsEvent, label: LabelResource) {
		viewModelScope.launch {
			val details = currentDetails() ?: return@launch
			val map = buildSettingsMap(details.account)
			val descriptor = map[event] ?: return@launch

			val newValue = !descriptor.getter()
			descriptor.setter(newValue)

			// The list is built from the details read before the stored value was written. A
			// concurrent change to other settings is lost on the swap below.
			val updatedSettings = details.settings.map { setting ->
				if (setting is Setting && setting.labelResource == label) {
					setting.copy(value = SettingValue.BooleanValue(newValue))
				} else {
					setting
				}
			}

			var current: AccountState
			var updatedState: AccountState.SuccessAccount
			do {
				current = _uiState.value
				// Throws inside the coroutine if the state left SuccessAccount meanwhile.
				updatedState = (current as? AccountState.SuccessAccount)
					?: throw IllegalStateException("Expected Success state, was   $current")
			} while (!_uiState.compareAndSet(
					current,
					updatedState.copy(
						accountDetailsSettingsModel = updatedState.accountDetailsSettingsModel.copy(settings = updatedSettings)
					)
				)
			)
		}
	}

	/**
	 * Navigation happens only after sync returns. If sync throws, the navigate call is skipped.
	 */
	fun syncAccount() {
		viewModelScope.launch(Dispatchers.Default) {
			accountManager.sync(uuid)
			navigator.navigate()
		}
	}
}
